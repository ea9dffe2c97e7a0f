/*
 * Shows the list of main titles, observed from the activity-scoped FavoriteViewModel, with a round
 * launcher icon and a back button. The adapter's row listener and the back-button click both get
 * this fragment so they can act on it. resultLauncher stands ready to request a runtime
 * permission, and its answer goes to an ItemSelectCallback. The host must implement
 * TitleSelectListener, which stays in listener from onAttach until onDetach.
 */
package com.cyvanix.hassan.nova.sahihalbukhri.BUKMainFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvanix.hassan.nova.sahihalbukhri.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.favorites.FavoriteViewModel;

import app.dua.TitleAdapter;

import app.preferences.SharedHolder;

import callbacks.ItemSelectCallback;

import clicks.ButtonClickListener;

import observers.TitleObserver;

import navigation.TitleSelectListener;

public class MainTitlesFragment extends Fragment {

    public TitleAdapter titlesAdapter;
    public static final int defaultIndex = 0;
    public TitleSelectListener listener;
        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            var view = inflater.inflate(R.layout.fragment_main_titles, container, false);
                var roundedOpen = (CircleImageView) view.findViewById(R.id.fra_main_round_icon);
                RecyclerView recyclerView = view.findViewById(R.id.fra_main_title_main_recyclerview);
                AppCompatImageView backToHome = view.findViewById(R.id.fra_main_title_back_to_home);
                roundedOpen.setImageResource(R.mipmap.ic_launcher_round);
                getContext();
                recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
                // The list never resizes because of adapter changes, so RecyclerView can skip full
                // relayouts when titles arrive.
                recyclerView.setHasFixedSize(true);

                // Taken from the activity scope, so it is the same instance MainSubTitlesFragment
                // uses when both are in the same activity.
                FavoriteViewModel viewModel = new ViewModelProvider(requireActivity()).get(FavoriteViewModel.class);
                titlesAdapter = new TitleAdapter(TitleAdapter.DIFF_CALLBACK);
                recyclerView.setAdapter(titlesAdapter);

                TitleObserver observer = new TitleObserver(2,this);
                // Tied to the view lifecycle, so the observer is removed when the view is
                // destroyed and a recreated view does not stack a second observer.
                viewModel.getMainTitles().observe(getViewLifecycleOwner(), observer);
                // The adapter gets this fragment and its root view through SharedHolder to handle
                // row selection.
                titlesAdapter.listener = new SharedHolder(this,view,23);

                backToHome.setOnClickListener(new ButtonClickListener(this, 4));

            return view;
        };

        @Override
        public final void onViewCreated(View view, Bundle savedInstanceState) {

        };
        @Override
        public final void onDetach() {
            super.onDetach();
            // Dropped on detach, so it is non-null between onAttach and onDetach, also while the
            // view is recreated on the way back from a book's chapters.
            listener = null;
        };

        @Override
        public final void onAttach(Context context) {
            super.onAttach(context);
            // Fails fast on attach when the host cannot receive title selections.
            if (!(context instanceof TitleSelectListener))
                throw new RuntimeException(context.toString() + "must impl super listener");

        listener = (TitleSelectListener) context;

        }

        /**
         * Registered in a field initializer, because registerForActivityResult must run before the
         * fragment is created; launching with a permission name delivers the granted flag to
         * ItemSelectCallback.
         */
        public final ActivityResultLauncher<String> resultLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ItemSelectCallback(this,0));
}
