/*
 * Builds the onboarding screen that collects the user's name and gender and offers Google sign-in.
 * onCreateView looks up each required child view, wraps them in an AboutUserBinding and fetches
 * the activity-scoped DataStoreViewModel. onViewCreated then builds a Google ID-token sign-in
 * request, registers a launcher for its intent-sender result, gets FirebaseAuth and attaches the
 * button and text listeners. That step reads binding, so onCreateView must have returned first.
 * onDestroyView clears the binding.
 */
package com.cyvanix.hassan.nova.sahihalbukhri.BUKOnboarding.walkthrough;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;
import com.google.android.gms.auth.api.identity.SignInClient;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.firebase.auth.FirebaseAuth;
import com.cyvanix.hassan.nova.sahihalbukhri.R;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.gms.common.internal.Preconditions;

import listeners.NameTextWatcher;

import androidx.viewbinding.ViewBindings;

import databinding.AboutUserBinding;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.auth.api.identity.Identity;

import app.preferences.DataStoreViewModel;

import actions.ClickListener;

import callbacks.ItemSelectCallback;

import androidx.fragment.app.Fragment;

public class AboutUserFragment extends Fragment {

    /**
     * Set only between a successful onCreateView and onDestroyView; null outside that window.
     */
    public AboutUserBinding binding;
    public static final int DEFAULT_INT = 0;
    public FirebaseAuth firebaseAuth;
    public SignInClient googleSignInClient;
    public BeginSignInRequest signInRequest;
    public ActivityResultLauncher<IntentSenderRequest> signInLauncher;
    /**
     * Scoped to the host activity, so any fragment in the same activity that asks the provider for
     * DataStoreViewModel gets this same instance.
     */
    public DataStoreViewModel viewModel;

    public AboutUserFragment() {
        // Required empty public constructor
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_onbord_about, container, false);
        // id always holds the view currently being looked up, so the first failed lookup leaves
        // its id here for the error message. For example, if chip_male is absent, id is
        // R.id.chip_male when the throw is reached.
        int id = R.id.chip_female;
        Chip chipFemale = ViewBindings.findChildViewById(view, R.id.chip_female);
        if (chipFemale != null) {
            id = R.id.chip_group_gender;
            ChipGroup chipGroup = ViewBindings.findChildViewById(view, R.id.chip_group_gender);
            if (chipGroup != null) {
                id = R.id.chip_group_gender_layout;
                RelativeLayout layout = ViewBindings.findChildViewById(view, R.id.chip_group_gender_layout);
                if (layout != null) {
                    id = R.id.chip_male;
                    Chip chipMale = ViewBindings.findChildViewById(view, R.id.chip_male);
                    if (chipMale != null) {
                        id = R.id.onboard_about_google_sign_in;
                        Button googleSignIn = ViewBindings.findChildViewById(view, R.id.onboard_about_google_sign_in);
                        if (googleSignIn != null) {
                            id = R.id.onboard_about_name;
                            EditText name = ViewBindings.findChildViewById(view, R.id.onboard_about_name);
                            if (name != null) {
                                id = R.id.onboard_about_next_btn;
                                Button nextBtn = ViewBindings.findChildViewById(view, R.id.onboard_about_next_btn);
                                if (nextBtn != null) {
                                    id = R.id.onboard_about_progress;
                                    ProgressBar progress = ViewBindings.findChildViewById(view,
                                            R.id.onboard_about_progress);
                                    if (progress != null) {
                                        // Casting the root assumes the layout's top element is a
                                        // RelativeLayout; any other root type throws
                                        // ClassCastException here.
                                        binding = new AboutUserBinding((RelativeLayout) view, chipFemale, chipGroup,
                                                layout, chipMale, googleSignIn, name, nextBtn, progress, 7);
                                        viewModel = new ViewModelProvider(requireActivity())
                                                .get(DataStoreViewModel.class);
                                        return binding.root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName gives the full
        // "package:type/entry" name of the missing view.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, for example while on the back stack, so dropping the
        // binding releases the old view hierarchy.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The Identity sign-in client is tied to the host activity, so this needs the fragment to
        // be attached.
        googleSignInClient = Identity.getSignInClient(requireActivity());
        BeginSignInRequest.Builder configBuilder = BeginSignInRequest.builder();
        BeginSignInRequest.GoogleIdTokenRequestOptions.Builder optionsBuilder = BeginSignInRequest.GoogleIdTokenRequestOptions.builder();
        optionsBuilder.setSupported(true);
        // checkNotEmpty throws IllegalArgumentException if the client id is empty, so a bad id
        // fails here instead of inside the request builder.
        Preconditions.checkNotEmpty("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com");
        optionsBuilder.setServerClientId("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com");
        optionsBuilder.setFilterByAuthorizedAccounts(false);
        // The ID-token options (supported, the web client id, all accounts) go into the request.
        configBuilder.setGoogleIdTokenRequestOptions(optionsBuilder.build());
        signInRequest = configBuilder.build();

        // registerForActivityResult must be called before the fragment reaches STARTED, or it
        // throws IllegalStateException. onViewCreated runs before onStart, which keeps this in
        // time.
        signInLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(),
                new ItemSelectCallback(this, 1));

        // Returns the FirebaseAuth instance for the default Firebase app.
        firebaseAuth = FirebaseAuth.getInstance();

        ((Button) binding.nextButton).setOnClickListener(new ClickListener(this, 1));
        ((Button) binding.googleSignInButton).setOnClickListener(new ClickListener(this, 0));
        ((EditText) binding.nameInput).addTextChangedListener(new NameTextWatcher(this, 2));
    }
}
