/*
 * Builds the home screen. onCreateView inflates the layout and packs its required views into a
 * HomeBinding. onViewCreated then fills a two-column grid with four HomeItem entries, wires click
 * listeners on the book and story views, and attaches a DuaAdapter to a ViewPager2 with five dot
 * TextViews under it. The binding, view model, helper and adapter are fields shared between these
 * callbacks, so onViewCreated relies on onCreateView having stored the binding first.
 * openMainStory clamps a story number and swaps in MainStoryFragment through SuperActivity. The
 * host context must implement SuperFragmentListener, or attaching fails.
 */
package com.cyvanix.hassan.nova.sahihalbukhri.BUKSupersFragments.home;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKSupersFragments.stores.MainStoryFragment;
import com.cyvanix.hassan.nova.sahihalbukhri.R;
import com.cyvanix.hassan.nova.sahihalbukhri.SuperActivity;

import callbacks.ItemSelectCallback;

import home.HomeItem;
import home.HomeItemClickListener;
import fragments.SuperFragmentListener;

import events.Callback;

import androidx.viewbinding.ViewBindings;

import helpers.ContextHelper;

import app.dua.DuaAdapter;
import app.dua.StoreStoryAdapter;

import app.preferences.DataStoreViewModel;

import databinding.HomeBinding;

import home.QuotePageChangeListener;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import androidx.lifecycle.ViewModelProvider;

public class SuperHomeFragment extends Fragment {
    
    /**
     * Assigned in onAttach from the host context and cleared in onDetach, so it is null outside
     * that window.
     */
    public SuperFragmentListener listener;
    public DataStoreViewModel viewModel;
    public ContextHelper helper;
    /**
     * Holds the views found in onCreateView; it is null before that and after onDestroyView or
     * onDestroy, so it may only be read while the view exists.
     */
    public HomeBinding binding;
    /**
     * Created in onViewCreated and shared by the pager and by the Callback assigned at the end of
     * that method.
     */
    public DuaAdapter adapter;
    /**
     * The five dot labels appended to the dots container, rebuilt each time onViewCreated runs.
     */
    public TextView[] dotViews;
    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_super_home, container, false);
        // id is set before each lookup, so when one fails the exception below names that exact
        // view; for example, if the pager is absent, id is R.id.super_ViewPager at the throw.
        int id = R.id.anbi_cont;
        // anbi_cont, home_story_rec_holder, last_big_cont and super_View_Pager2_holder are only
        // checked for presence; they are not passed into the binding.
        if (ViewBindings.findChildViewById(view, R.id.anbi_cont) != null) {
            id = R.id.home_story_fragment_recycler;
            RecyclerView storyRecycler = ViewBindings.findChildViewById(view,
                    R.id.home_story_fragment_recycler);
            if (storyRecycler != null) {
                id = R.id.home_story_rec_holder;
                if (ViewBindings.findChildViewById(view, R.id.home_story_rec_holder) != null) {
                    id = R.id.last_big_cont;
                    if (ViewBindings.findChildViewById(view, R.id.last_big_cont) != null) {
                        id = R.id.su_to_target_story_iv;
                        AppCompatImageView targetStoryImage = ViewBindings.findChildViewById(view,
                                R.id.su_to_target_story_iv);
                        if (targetStoryImage != null) {
                            id = R.id.su_to_target_story_txt_view;
                            AppCompatTextView targetStoryText = ViewBindings.findChildViewById(view,
                                    R.id.su_to_target_story_txt_view);
                            if (targetStoryText != null) {
                                id = R.id.su_to_the_book;
                                AppCompatImageView toTheBookImage = ViewBindings.findChildViewById(view,
                                        R.id.su_to_the_book);
                                if (toTheBookImage != null) {
                                    id = R.id.su_to_the_book_txt;
                                    AppCompatTextView toTheBookText = ViewBindings.findChildViewById(view,
                                            R.id.su_to_the_book_txt);
                                    if (toTheBookText != null) {
                                        id = R.id.super_dots_container;
                                        LinearLayout dotsContainer = ViewBindings.findChildViewById(view,
                                                R.id.super_dots_container);
                                        if (dotsContainer != null) {
                                            id = R.id.super_ViewPager;
                                            ViewPager2 pager = ViewBindings.findChildViewById(view,
                                                    R.id.super_ViewPager);
                                            if (pager != null) {
                                                id = R.id.super_View_Pager2_holder;
                                                if (ViewBindings.findChildViewById(view, R.id.super_View_Pager2_holder)
                                                        != null) {
                                                    id = R.id.to_target_story_new_label;
                                                    AppCompatImageView newLabel = ViewBindings.findChildViewById(view,
                                                            R.id.to_target_story_new_label);
                                                    if (newLabel != null) {
                                                        // The cast requires the layout's root to be a
                                                        // RelativeLayout; any other root type throws
                                                        // ClassCastException here.
                                                        RelativeLayout root = (RelativeLayout) view;
                                                        binding = new HomeBinding(root, storyRecycler, targetStoryImage,
                                                                targetStoryText, toTheBookImage, toTheBookText,
                                                                dotsContainer, pager, newLabel);
                                                        return root;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns id into its full
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed view hierarchy; a later onCreateView builds
        // a fresh one.
        binding = null;
    }
    
    @Override
    public final void onDestroy() {
        super.onDestroy();
        binding = null;
    }
    
    @Override
    public final void onDetach() {
        super.onDetach();
        // Released so the detached fragment no longer refers to the host context.
        listener = null;
    }
    
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // helper and viewModel are created here rather than in onCreateView, so they are null
        // until the view exists; ViewModelProvider(this) scopes the DataStoreViewModel to this
        // fragment and returns the same instance after a configuration change.
        helper = new ContextHelper(requireContext());
        viewModel = new ViewModelProvider(this).get(DataStoreViewModel.class);
        // The adapter must exist before the pager receives it and before its callback is set at
        // the end of this method.
        adapter = new DuaAdapter(requireContext());
        
        binding.superToTheBook.setImageResource(R.drawable.buk_icon);

        binding.superToTargetStoryIv.setImageResource(R.drawable.su_kids);


        if (viewModel.isOnboardingDone() || viewModel.isSubscribed()) {
            // INVISIBLE hides the label but keeps its space in the layout, so neighbouring views
            // do not shift.
            binding.toTargetStoryNewLabel.setVisibility(View.INVISIBLE);

        }
        
        
        // Wrapped so that an exception while building the grid is caught and the click and pager
        // setup below still runs.
        try {
            ArrayList<HomeItem> homeItems = new ArrayList<>();
            // true when onboarding is done or a subscription exists; the same value is passed to
            // all four items.
            boolean locked = viewModel.isOnboardingDone() || viewModel.isSubscribed();
            
            
            // Items carry ids 1 to 4 in the order they are added, with titles taken from string
            // resources.
            homeItems.add(
                    new HomeItem(
                            1,
                            getString(R.string.prophets_story),
                            locked
                    ));
            
            
            homeItems.add(
                    new HomeItem(
                            2,
                            getString(R.string.ten_to_haven),
                            locked
                    ));
            
            
            homeItems.add(
                    new HomeItem(
                            3,
                            getString(R.string.buk_the_four),
                            locked
                    ));
            
            
            homeItems.add(
                    new HomeItem(
                            4,
                            getString(R.string.buk_islam_vip),
                            locked
                    ));
            
            
            getContext();
            // Two columns, so the four items lay out as two rows of two.
            binding.homeStoryFragmentRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
            // Tells RecyclerView that adapter changes do not alter the view's own size, so it can
            // skip re-measuring itself on updates.
            binding.homeStoryFragmentRecycler.setHasFixedSize(true);
            
            StoreStoryAdapter imageAdapter =
                    new StoreStoryAdapter(StoreStoryAdapter.DIFF_CALLBACK);
            
            binding.homeStoryFragmentRecycler.setAdapter(imageAdapter);
            imageAdapter.submitList(homeItems);
            
            
            // Set after submitList; ItemSelectCallback is built with this fragment and the value
            // 17.
            imageAdapter.listener = new ItemSelectCallback(this, 17);
            
        }
        catch (Exception e) {
            e.fillInStackTrace();
        }
        
        
        try {
            // Each of the four entry views gets its own HomeItemClickListener, built with this
            // fragment and a different index from 0 to 3; exceptions here are caught like those in
            // the grid setup above.
            binding.llBukToTargetStory.setOnClickListener(new HomeItemClickListener(this, 0));
            
            // open buk
            binding.superToTheBook.setOnClickListener(new HomeItemClickListener(this, 1));
            binding.superToTargetStoryIv.setOnClickListener(new HomeItemClickListener(this, 2));
            binding.superToTargetStoryTxtView.setOnClickListener(new HomeItemClickListener(this, 3));
        }
        catch (Exception e) {
            e.fillInStackTrace();
        }
        
        
        // set view pager adapter
        binding
                .superViewPager
                .setAdapter(adapter);


        binding
                .superViewPager
                .setAdapter(adapter);
        
        // Five dots, each a TextView showing the filled-circle entity; index i in dotViews is the
        // i-th child appended to the dots container.
        dotViews = new TextView[5];
        
        for (int i = 0; i < dotViews.length; i++) {
            Context c = getContext();
            dotViews[i] = new TextView(c);
            dotViews[i].setText(Html.fromHtml("&#9679;", Html.FROM_HTML_MODE_LEGACY));
            // setTextSize(float) is in sp, while setPadding below takes raw pixels (2 on the left,
            // 5 on the right).
            dotViews[i].setTextSize(8);
            dotViews[i].setPadding(2, 0, 5, 0);
            
            binding.superDotsContainer.addView(dotViews[i]);
        }
        
        
        // register the page change callback on the pager
        ViewPager2 pager = binding.superViewPager;
        // Registered only after the dots have been built, so page-change calls find dotViews
        // already filled.
        QuotePageChangeListener pageCallback = new QuotePageChangeListener(this);
        pager.registerOnPageChangeCallback(pageCallback);
        
        
        // Assigned last, after the pager already holds the adapter; Callback wraps this fragment.
        adapter.callback = new Callback(this);
    }
    
    /**
     * Clamps storyNumber before opening MainStoryFragment: 0 becomes 1 and anything above 5
     * becomes 5, so 7 opens story 5 and 3 stays 3. Negative values pass through unchanged.
     */
    public final void openMainStory(int storyNumber) {
        if (storyNumber == 0) {
            storyNumber = 1;
        }
        
        
        try {
            if (storyNumber > 5) {
                storyNumber = 5;
            }
            
            Bundle bundle = new Bundle();
            // The number travels in the fragment arguments under destinationStoryNum, and
            // arguments survive recreation of MainStoryFragment.
            bundle.putInt("destinationStoryNum", storyNumber);
            
            Fragment premiumMainStoryFragment = new MainStoryFragment();
            premiumMainStoryFragment.setArguments(bundle);
            
            // requireActivity throws IllegalStateException when the fragment is not attached, and
            // the catch below absorbs it; the fixed tag identifies the replacing fragment in the
            // manager.
            SuperActivity.replaceFragment(requireActivity().getSupportFragmentManager(),
                    premiumMainStoryFragment, "SUPER.premium-STORES-STORES");
        }
        catch (Exception e) {
            e.fillInStackTrace();
        }
    }
    
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        
        // A host that does not implement SuperFragmentListener fails at attach time with a
        // RuntimeException, before any view is created.
        if (context instanceof SuperFragmentListener) {
            listener = (SuperFragmentListener) context;
        }
        else {
            throw new RuntimeException(context + "must impl super listener");
        }
    }
}
