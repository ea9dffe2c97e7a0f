package com.cyvanix.hassan.nova.sahihalbukhri.BUKSupersFragments.bookmark;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bookmarks.BookmarkTouchCallback;
import bookmarks.BookmarksObserver;
import bookmarks.BookmarksListener;

import com.cyvanix.hassan.nova.sahihalbukhri.R;

import app.dua.BookmarkAdapter;

import app.favorites.FavoriteViewModel;

import helpers.ContextHelper;

import listeners.ItemListener;

/**
 * This fragment is the search view's query listener. The text goes to onQueryTextChange, and
 * onQueryTextSubmit does nothing.
 */
public class MainBookMarksFragment extends Fragment implements SearchView.OnQueryTextListener {
    public SearchView searchView;
    public RecyclerView bookmarksRecyclerView;
    public BookmarksListener listener;
    public FavoriteViewModel viewModel;
public BookmarkAdapter bookmarksAdapter;
    public ContextHelper contextHelper;
    public LiveData searchResults;


    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // The view is not attached here because onCreateView returns it to the caller.
        View view = layoutInflater.inflate(R.layout.fragment_main_bookmarks, viewGroup, false);

         Context context = requireContext();
         contextHelper = new ContextHelper(context);
        viewModel = new ViewModelProvider(this).get(FavoriteViewModel.class);
        searchView = view.findViewById(R.id.fra_bookmarks_search_view);
        bookmarksRecyclerView = view.findViewById(R.id.fra_bookmarks_recycler_view);
        // Query text from this search view is delivered to onQueryTextChange.
        searchView.setOnQueryTextListener(this);
        RecyclerView recyclerView = bookmarksRecyclerView;
        Context listContext = getContext();
        // vertical list
        recyclerView.setLayoutManager(new LinearLayoutManager(listContext, LinearLayoutManager.VERTICAL, false));
        // The item count can change, but the list's own size does not depend on its content.
        bookmarksRecyclerView.setHasFixedSize(true);
        bookmarksAdapter = new BookmarkAdapter(BookmarkAdapter.DIFF_ITEM_CALLBACK);
        bookmarksRecyclerView.setAdapter(bookmarksAdapter);


        // attach the swipe helper to the list
        new ItemTouchHelper(new BookmarkTouchCallback(this)).attachToRecyclerView(bookmarksRecyclerView);


        bookmarksAdapter.itemListener = new ItemListener(this);





        viewModel.getFavorites().observe(getViewLifecycleOwner(), new BookmarksObserver(1, this));
        return view;
    }



    @Override
    public final boolean onQueryTextChange(String newText) {
        // A blank or whitespace-only query runs no search and leaves the current list unchanged.
        if(!newText.trim().isEmpty()) {
            String pattern = "%" + newText + "%";
            // The pattern is bound to the DAO query's single placeholder, never spliced into the SQL.
            // Each keystroke's search replaces the previous one, which would otherwise refill the
            // list whenever the table changes.
            if (searchResults != null) {
                searchResults.removeObservers(getViewLifecycleOwner());
            }
            searchResults = viewModel.getRepository().favoriteDao.SearchInFavorite(pattern);
            searchResults.observe(getViewLifecycleOwner(), new BookmarksObserver(0, this));
        }
        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        return false;
    }



    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // The host must implement BookmarksListener. Otherwise attaching fails straight away with a
        // RuntimeException.
        if (!(context instanceof BookmarksListener))
        {throw new RuntimeException(context + "must impl super listener");}

        listener = (BookmarksListener) context;
    }

    @Override
    public final void onDetach() {
        // marks the lifecycle callback as handled
        super.onDetach();

        // Dropping the host reference here means the fragment holds no listener after this
        // callback.
        listener = null;
    }

}
