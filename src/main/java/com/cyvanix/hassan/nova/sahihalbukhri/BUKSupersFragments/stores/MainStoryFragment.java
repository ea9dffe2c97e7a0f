/*
 * Shows the titles of one story category in a vertical list and hands a chosen story to the
 * hosting activity for reading. The category comes from the "destinationStoryNum" argument read in
 * onCreateView. onViewCreated turns it into a LIKE pattern for the repository search, and both the
 * search results and the shared page data are observed by StoryObserver instances tagged 1 and 0.
 * onAttach must succeed first because the host is kept as listener, which openStory later casts to
 * SuperActivity. openStory counts finished titles in stories and, when the user has neither
 * subscription nor onboarding, requires a network connection before opening.
 */
package com.cyvanix.hassan.nova.sahihalbukhri.BUKSupersFragments.stores;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvanix.hassan.nova.sahihalbukhri.R;
import com.cyvanix.hassan.nova.sahihalbukhri.SuperActivity;

import java.util.ArrayList;
import java.util.List;

import stories.StoriesListener;
import story.StoryObserver;
import ui.fullscreen.PageViewModel;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.Titles;

import androidx.viewbinding.ViewBindings;

import helpers.ContextHelper;

import app.dua.StoryAdapter;

import app.preferences.DataStoreViewModel;
import app.preferences.SharedHolder;

import listeners.StoryListener;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public class MainStoryFragment extends Fragment {
    /**
     * Built from the inflated root and the list in onCreateView, and null again after
     * onDestroyView.
     */
    public SharedHolder binding;
    public StoriesListener listener;
    public PageViewModel viewModel;
    public ContextHelper networkHelper;
    /**
     * openStory reads from stories, and its pos argument must be a valid index into it.
     */
    public List<Titles> stories = new ArrayList<>(), pendingStories = new ArrayList<>();
    /**
     * Stays 0 when the fragment has no arguments, and becomes 1 when arguments exist but lack the
     * key.
     */
    public int destinationStory = 0;
    public StoryAdapter adapter;
    public DataStoreViewModel accessViewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_main_story, container, false);
        int id = R.id.fra_story_type_recyclerview;
        RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
        if (recyclerView == null) {
            // Naming the missing id in the exception makes a layout without the list fail here at
            // inflation rather than later in onViewCreated.
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The layout root must be a FrameLayout, since both this cast and the one on return rely
        // on it.
        this.binding = new SharedHolder(24, (FrameLayout) root, recyclerView);
        if(getArguments() != null){
            destinationStory = getArguments().getInt("destinationStoryNum", 1);
        }
        return (FrameLayout) binding.primary;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // onViewCreated reads binding.secondary, so it must run between onCreateView and this.
        binding = null;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // openStory calls through listener, so it can only open a story while the fragment is
        // attached.
        listener = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        networkHelper = new ContextHelper(requireContext());
        accessViewModel = new ViewModelProvider(this)
                .get(DataStoreViewModel.class);
        getContext();
        ((RecyclerView) binding.secondary).setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        ((RecyclerView) binding.secondary).setHasFixedSize(true);
        adapter = new StoryAdapter(getActivity());
        // Scoped to the activity, unlike accessViewModel, which is scoped to this fragment, so
        // other fragments of the same activity share this page data.
        viewModel = new ViewModelProvider(requireActivity()).get(PageViewModel.class);
        // Both observers use the view lifecycle, so they stop at onDestroyView, when binding
        // becomes null. In the search below, values 1 to 5 each pick a pattern, and any other
        // value, including the 0 default, gets the same text as 2. Wrapping it in % on both sides
        // matches titles that contain it anywhere.
        viewModel.pageLiveData.observe(getViewLifecycleOwner(), new StoryObserver(this, 0));
        // LIKE pattern for the selected story category
        viewModel.repository.searchTitles(("%" + (destinationStory == 1 ?
                                "\u0642\u0650\u0640\u0640\u0635\u064e\u0640\u0640\u0635\u064e  \u0627\u0644\u0623\u0646\u064e\u0640\u0640\u0628\u0650\u0640\u064a\u064e\u0640\u0627\u0621" : (destinationStory == 2 ?
                                "\u0627\u0644\u0639\u064e\u0640\u0634\u064e\u0631\u0629 \u0627\u0644\u0645\u064f\u0628\u064e\u0634\u064e\u0631\u064f\u0648\u064e\u0646\u064e \u0628\u064e\u0627\u0644\u062c\u064e\u0646\u064e\u0629\u064e" : (destinationStory == 3 ?
                                "\u0627\u0644\u0623\u0631\u0628\u0639\u0648\u0646 \u0627\u0644\u0646\u0648\u0648\u064a\u0629" : (destinationStory == 4 ?
                                "\u0634\u062e\u0635\u064a\u0627\u062a \u0648\u0623\u062d\u062f\u0627\u062b \u0645\u0647\u0645\u0647" : (destinationStory == 5 ?
                                "\u0642\u0650\u0640\u0640\u0635\u064e\u0640\u0640\u0635\u064e \u0642\u0635\u064e\u0640\u0640\u064a\u064e\u0631\u0629 \u0647\u064e\u0627\u062f\u0641\u0640\u0629" : "\u0627\u0644\u0639\u064e\u0640\u0634\u064e\u0631\u0629 \u0627\u0644\u0645\u064f\u0628\u064e\u0634\u064e\u0631\u064f\u0648\u064e\u0646\u064e \u0628\u064e\u0627\u0644\u062c\u064e\u0646\u064e\u0629\u064e"))))) + "%").trim())
                .observe(getViewLifecycleOwner(), new StoryObserver(this, 1));

        adapter.listener = new StoryListener(this);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement StoriesListener fails at attach, so listener is non-null
        // for as long as the fragment is attached.
        if(context instanceof StoriesListener){
            listener = (StoriesListener) context;
        }else {
            throw new RuntimeException(context + "must impl super listener");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // Opens the story at pos; a connection is required unless access is already available
    public static void openStory(MainStoryFragment fragment, int pos) {
        // pos must index stories, and every finished must be non-null. parseBoolean ignores case,
        // so "TRUE" sets isRead while the loop below counts only exact "true".
        boolean isRead = Boolean.parseBoolean(fragment.stories.get(pos).getAreSubjectRead().trim());
        int storyCount = fragment.stories.size();
        int completed = 0;
        // With 5 stories, 3 of them finished "true", this passes completed = 3 and storyCount = 5.
        for (Titles story : fragment.stories) {
            // Trimming first means a value padded with spaces still counts as finished.
            if (story.getAreSubjectRead().trim().equals("true")) {
                completed++;
            }
        }

        // A connection is checked only when neither isSubscribed nor isOnboardingDone holds; with no
        // connection it shows a toast and opens nothing.
        if (!fragment.accessViewModel.isSubscribed() && !fragment.accessViewModel.isOnboardingDone()) {
            // The toast goes through networkHelper, and the flags come from accessViewModel, both
            // of which are set in onViewCreated, so openStory must not run before that.
            if (!ContextHelper.isNetworkAvailable(fragment.requireContext())) {
                fragment.networkHelper.showToast(R.style.error_Toast, fragment.getResources().getString(R.string.InterNeed));
                return;
            }
        }
        ((SuperActivity) fragment.listener).openReading(fragment.stories.get(pos), completed, storyCount, isRead);
    }
}
