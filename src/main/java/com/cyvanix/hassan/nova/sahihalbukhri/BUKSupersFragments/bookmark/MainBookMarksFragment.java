package com.cyvanix.hassan.nova.sahihalbukhri.BUKSupersFragments.bookmark;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bookmarks.BookmarkTouchCallback;
import bookmarks.BookmarksObserver;
import bookmarks.SuperListener;

import com.cyvanix.hassan.nova.sahihalbukhri.R;

import data.FavoriteQuery;

import app.dua.SubTitleAdapter;

import app.favorites.FavoriteViewModel;

import java.util.ArrayList;

import l.b3_2;

import o1.x0_2;

import s4.e0_2;
import s4.f0_2;
import s4.g0_2;
import s4.h0_2;
import s4.i0_2;

import t4.d0_2;

import x0.d_2;

import z3.z_2;

/**
 * This fragment is the search view's query listener. The text goes to b, and d is left empty.
 */
public class MainBookMarksFragment extends z_2 implements b3_2 {
    public SearchView searchView;
    public RecyclerView bookmarksRecyclerView;
    public SuperListener listener;
    public FavoriteViewModel viewModel;
public SubTitleAdapter bookmarksAdapter;
    public x0_2 contextHelper;


    @Override
    public final View A(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The view is not attached here because A returns it to the caller.
        View view = layoutInflater.inflate(R.layout.fragment_main_bookmarks, viewGroup, false);

         Context context = Q();
         contextHelper = new x0_2(context);
        viewModel = (FavoriteViewModel) com.bumptech.glide.c_2.M(this).q(FavoriteViewModel.class);
        searchView = view.findViewById(R.id.fra_bookmarks_search_view);
        bookmarksRecyclerView = view.findViewById(R.id.fra_bookmarks_recycler_view);
        // Query text from this search view is delivered to b.
        searchView.setOnQueryTextListener(this);
        RecyclerView recyclerView = bookmarksRecyclerView;
        k();
        // vertical list
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        // The item count can change, but the list's own size does not depend on its content.
        bookmarksRecyclerView.setHasFixedSize(true);
        bookmarksAdapter = new SubTitleAdapter(SubTitleAdapter.diffCallback);
        bookmarksRecyclerView.setAdapter(bookmarksAdapter);


        final i0_2 itemTouchHelper = new i0_2(new BookmarkTouchCallback(this));
        // attach the swipe helper to the list, detaching it from any previous one
        RecyclerView target = bookmarksRecyclerView;
        RecyclerView attached = itemTouchHelper.r;
        // Rebinding happens only when the helper is not already on this list, so repeated calls
        // never register its listeners twice.
        if (attached != target) {
            e0_2 touchListener = itemTouchHelper.A;
            // Every registration made on the previous list is undone before the helper moves to
            // the new one.
            if (attached != null) {
                attached.X(itemTouchHelper);
                RecyclerView previous = itemTouchHelper.r;
                previous.H.remove(touchListener);
                if (previous.I == touchListener) {
                    previous.I = null;
                }
                ArrayList attachListeners = itemTouchHelper.r.T;
                if (attachListeners != null) {
                    attachListeners.remove(itemTouchHelper);
                }
                ArrayList recoverAnimations = itemTouchHelper.p;
                for (int i = recoverAnimations.size() - 1; i >= 0; i--) {
                    f0_2 animation = (f0_2) recoverAnimations.get(0);
                    animation.g.cancel();
                    h0_2.a(animation.e);
                }
                recoverAnimations.clear();
                itemTouchHelper.w = null;
                itemTouchHelper.x = -1;
                VelocityTracker velocityTracker = itemTouchHelper.t;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    itemTouchHelper.t = null;
                }
                g0_2 gestureListener = itemTouchHelper.z;
                if (gestureListener != null) {
                    gestureListener.a = false;
                    itemTouchHelper.z = null;
                }
                if (itemTouchHelper.y != null) {
                    itemTouchHelper.y = null;
                }
            }
            // The list is assigned first, because the setup below reads its resources and context.
            itemTouchHelper.r = target;
            if (target != null) {
                Resources resources = target.getResources();
                itemTouchHelper.f = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_velocity);
                itemTouchHelper.g = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_max_velocity);
                // This value is the platform touch slop scaled for the device's density.
                itemTouchHelper.q = ViewConfiguration.get(itemTouchHelper.r.getContext()).getScaledTouchSlop();
                itemTouchHelper.r.g(itemTouchHelper);
                itemTouchHelper.r.H.add(touchListener);
                RecyclerView current = itemTouchHelper.r;
                // The listener list is created on first use, so it can be null before that.
                if (current.T == null) {
                    current.T = new ArrayList<>();
                }
                current.T.add(itemTouchHelper);
                itemTouchHelper.z = new g0_2(itemTouchHelper);
                Context helperContext = itemTouchHelper.r.getContext();
                g0_2 newGestureListener = itemTouchHelper.z;
                itemTouchHelper.y = new nd.c_2(helperContext, newGestureListener, 0);
            }
        }


        bookmarksAdapter.itemListener = new d8.c_2(this);





        viewModel.favorites.d(p(), new BookmarksObserver(1, this));
        return view;
    }



    @Override
    public final void b(String context) {
        // A blank or whitespace-only query runs no search and leaves the current list unchanged.
        if(!context.trim().isEmpty()) {
            String pattern = "%" + context + "%";
            String likePattern = a2.d_2.j("%", pattern, "%");
            d_2 favoriteDao = (d_2) viewModel.repository.dao;
            // Index 1 binds the single ? placeholder, so the pattern is passed as a bound value
            // and never spliced into the SQL.
            d0_2 query = d0_2.c(1, "Select * from FavoriteTable where Favorite_Sub Like ?");
            if (likePattern == null) {
                query.u(1);
            } else {
                query.n(1, likePattern);
            }
            ((t4.z_2) favoriteDao.a).e.b(new String[]{"FavoriteTable"}, new FavoriteQuery(favoriteDao, query, 0))
                    .d(this, new BookmarksObserver(0, this));
        }
    }

    @Override
    public final void d() {
    }



    @Override
    public final void y(Context context) {
        super.y(context);

        // The host must implement SuperListener. Otherwise attaching fails straight away with a
        // RuntimeException.
        if (!(context instanceof SuperListener))
        {throw new RuntimeException(context + "must impl super listener");}

        listener = (SuperListener) context;
    }

    @Override
    public final void D() {
        // marks the lifecycle callback as handled
        V = true;

        // Dropping the host reference here means the fragment holds no listener after this
        // callback.
        listener = null;
    }

}
