/*
 * Lists the rows of the Titles table for one main title, taken from the fragment arguments, and
 * narrows them as the user types in the search box. onCreateView reads the arguments and sets up
 * the list, the adapter and the activity-scoped FavoriteViewModel. onViewCreated starts observing
 * the favorites and a first search for that title. Each keystroke then swaps in a fresh query
 * built directly on the DAO's database, and searchLiveData holds whichever search is current so it
 * can be detached. openSubTitle hands a chosen row from searchResults, with read counts, to the
 * hosting MainActivity.
 */
package com.cyvanix.hassan.nova.sahihalbukhri.BUKMainFragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.RoomSQLiteQuery;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.FavoriteTable;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.Titles;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.DaoEnt.SubTitlesDao_Impl;
import com.cyvanix.hassan.nova.sahihalbukhri.MainActivity;
import com.cyvanix.hassan.nova.sahihalbukhri.R;

import app.dua.SubtitleAdapter;

import clicks.ButtonClickListener;

import app.data.TitleLoader;

import helpers.ContextHelper;

import listeners.ItemListener;

import navigation.ArgumentsHelper;
import navigation.FragmentObserver;
import navigation.SuperFragmentListener;

import app.favorites.FavoriteViewModel;

import java.util.ArrayList;
import java.util.List;

public class MainSubTitlesFragment extends Fragment implements SearchView.OnQueryTextListener {

    public SubtitleAdapter adapter;
    public ContextHelper searchHelper;
    public RecyclerView recyclerView;
    /**
     * Read from the subTitle argument rather than a dedicated one, and passed unchanged to
     * openReadingActivity.
     */
    public String audioLink;
    /**
     * Read by openSubTitle and showNotFound; neither of them fills it, so it holds whatever was
     * last put there.
     */
    public List<Titles> searchResults = new ArrayList<>();
    public List<FavoriteTable> cachedItems = new ArrayList<>();
    public String mainTitle;
    public static final int DEFAULT_INDEX = 0;
    public FavoriteViewModel viewModel;
    public SuperFragmentListener listener;
    /**
     * Null until onViewCreated, then replaced by every onQueryTextChange, so it always refers to
     * the search currently being observed.
     */
    public LiveData<List<Titles>> searchLiveData;
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        var view = inflater.inflate(R.layout.fragment_main_sub_titles, container, false);
        mainTitle = ArgumentsHelper.fromBundle(getArguments()).getMainTitle();
        audioLink = ArgumentsHelper.fromBundle(getArguments()).getSubTitle();
        searchHelper = new ContextHelper(requireContext());
        recyclerView = view.findViewById(R.id.fra_sub_title_recyclerview);
        AppCompatImageView backToTitle = view.findViewById(R.id.fra_sub_title_back_to_main_title);
        SearchView bukSearchView = view.findViewById(R.id.fra_sub_title_search_view);
        bukSearchView.setOnQueryTextListener(this);
        getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Tells the RecyclerView that adapter changes never resize it, so it can skip a full
        // relayout on each new result list.
        recyclerView.setHasFixedSize(true);
        // Scoped to the activity, so any other fragment of the same activity that asks for
        // FavoriteViewModel, such as MainTitlesFragment, gets this same instance.
        viewModel = new ViewModelProvider(requireActivity()).get(FavoriteViewModel.class);
        adapter = new SubtitleAdapter(SubtitleAdapter.DIFF_UTIL);
        recyclerView.setAdapter(adapter);
        backToTitle.setOnClickListener(new ButtonClickListener(this, 3));
        return view;
    };
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        viewModel.getFavorites().observe(getViewLifecycleOwner(), new FragmentObserver(this, 1));

        // Uses the trimmed main title taken from the arguments in onCreateView, so onCreateView
        // must run first. The book's rows are the first search, which the next one replaces.
        searchLiveData = viewModel.getRepository().searchTitles(mainTitle.trim());
        searchLiveData.observe(getViewLifecycleOwner(), new FragmentObserver(this, 2));

        adapter.host = new ItemListener(this);
    };
    @Override
    public final boolean onQueryTextChange(String newText) {

        // Example: typing "ab" gives "ab%" here and "%ab%%" below, which LIKE matches against any
        // Sub_title containing "ab". An empty query gives "%%%", which matches every row for the
        // main title.
        final String formattedQuery = newText + "%";
        String mainTitleParam = mainTitle.trim();
        // The '%' appended above shields trailing spaces from trim, so " ab " becomes "%ab %%":
        // leading spaces are dropped but trailing ones still have to match.
        String subTitleParam = "%" + formattedQuery.trim() + "%";
        // The cast needs the repository's subTitleDao to be a SubTitlesDao_Impl, whose __db field
        // supplies the database used below.
        SubTitlesDao_Impl titleDao = (SubTitlesDao_Impl) viewModel.getRepository().subTitleDao;
        // Main_title has no wildcards, so it must match the whole stored title, ignoring ASCII
        // case as SQLite's LIKE does; the placeholders are bound from index 1.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Titles WHERE Main_title LIKE? and Sub_title LIKE?", 2);
        if (mainTitleParam == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, mainTitleParam);
        }
        if (subTitleParam == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, subTitleParam);
        }
        // Only the newest search is observed, so an older one can't overwrite its results.
        if (searchLiveData != null) searchLiveData.removeObservers(getViewLifecycleOwner());
        // The invalidation tracker reruns the TitleLoader callable whenever the Titles table is
        // written, so the results stay current while the search is observed.
        searchLiveData = titleDao.__db.getInvalidationTracker()
                .createLiveData(new String[]{"Titles"}, new TitleLoader(titleDao, query, 2));
        searchLiveData.observe(getViewLifecycleOwner(), new FragmentObserver(this, 0));
        return true;
    };

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // Returning false leaves submission to the SearchView's default handling, since results
        // already follow each keystroke.
        return false;
    }
    public static void openSubTitle(MainSubTitlesFragment fragment, int position){
        // True only when the first row of the current results is chosen.
        boolean isSubTitleStart = position == DEFAULT_INDEX;
        // Any failure, such as an out-of-range position, a null flag, or a listener that is null
        // or not a MainActivity, is logged and nothing opens.
        try {
            // parseBoolean ignores case and yields false for anything other than "true"; a null
            // flag throws at trim and lands in the catch below.
            boolean isRead = Boolean.parseBoolean(fragment.searchResults.get(position).getAreSubjectRead().trim());
            int size = fragment.searchResults.size();
            int readCount = 0;
            for (Titles title : fragment.searchResults){
                // Counts only flags equal to "true" after trimming; flags "true", "false", " true"
                // give readCount 2 with size 3.
                if (title.getAreSubjectRead().trim().equals("true"))
                    readCount += 1;
            };

            ((MainActivity) fragment.listener).openReadingActivity(fragment.searchResults.get(position),readCount,size,fragment.audioLink,isRead,isSubTitleStart);

        } catch (Exception e){
            Log.w("MainSubTitlesFragment", e);
        }

    };

    @Override
    public final void onDetach() {
        super.onDetach();
        // Cleared on detach, as onAttach sets it, so openSubTitle after this point does nothing.
        listener = null;
    };
    public final void showNotFound(){

        // Shows the not-found message only when searchResults is empty, and otherwise does
        // nothing.
        if (searchResults.isEmpty()){
            Toast.makeText(getContext(), getContext().getResources().getString(R.string.search_item_not_fund),
                    Toast.LENGTH_LONG).show();
        }
    }
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast on attach, so a host that does not implement SuperFragmentListener never
        // reaches the list.
        if (!(context instanceof SuperFragmentListener))
            throw new RuntimeException(context + "must impl super listener");

    listener = (SuperFragmentListener) context;

    }

}
