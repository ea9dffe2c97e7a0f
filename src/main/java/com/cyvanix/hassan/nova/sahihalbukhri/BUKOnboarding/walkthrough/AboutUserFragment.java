package com.cyvanix.hassan.nova.sahihalbukhri.BUKOnboarding.walkthrough;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.auth_api.zbaq;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.firebase.auth.FirebaseAuth;
import com.cyvanix.hassan.nova.sahihalbukhri.R;

import results.ActivityLauncher;

import contracts.ResponseCode;

import auth.AuthConfig;

import listeners.NameTextWatcher;

import views.ViewFinder;

import bindings.ContextHelper;

import signin.ClientOptions;
import signin.ClientOptionsBuilder;
import signin.GoogleClientConfig;
import signin.GoogleClientConfigBuilder;
import signin.SignInOptionsFactory;

import app.preferences.DataStoreViewModel;

import actions.ClickListener;

import callbacks.ItemSelectCallback;

import fragments.FragmentBase;

/**
 * Onboarding step that collects the user's name and gender, with an option to sign in with Google.
 * Views are bound in onCreateView and listeners are wired in onViewCreated.
 */
public class AboutUserFragment extends FragmentBase {

    public ContextHelper binding;
    public static final int DEFAULT_INT = 0;
    public FirebaseAuth firebaseAuth;
    public zbaq googleSignInClient;
    public GoogleClientConfig authClient;
    public ActivityLauncher signInLauncher;
    public DataStoreViewModel viewModel;

    public AboutUserFragment() {
        // Required empty public constructor
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_onbord_about, container, false);
        // id always holds the resource of the view being looked up, so when a lookup returns null
        // the exception below names that view. Keep each assignment just before its lookup.
        int id = R.id.chip_female;
        Chip chipFemale = (Chip) ViewFinder.findView(view, R.id.chip_female);
        if (chipFemale != null) {
            id = R.id.chip_group_gender;
            ChipGroup chipGroup = (ChipGroup) ViewFinder.findView(view, R.id.chip_group_gender);
            if (chipGroup != null) {
                id = R.id.chip_group_gender_layout;
                RelativeLayout layout = (RelativeLayout) ViewFinder.findView(view, R.id.chip_group_gender_layout);
                if (layout != null) {
                    id = R.id.chip_male;
                    Chip chipMale = (Chip) ViewFinder.findView(view, R.id.chip_male);
                    if (chipMale != null) {
                        id = R.id.onboard_about_google_sign_in;
                        Button googleSignIn = (Button) ViewFinder.findView(view, R.id.onboard_about_google_sign_in);
                        if (googleSignIn != null) {
                            id = R.id.onboard_about_name;
                            EditText name = (EditText) ViewFinder.findView(view, R.id.onboard_about_name);
                            if (name != null) {
                                id = R.id.onboard_about_next_btn;
                                Button nextBtn = (Button) ViewFinder.findView(view, R.id.onboard_about_next_btn);
                                if (nextBtn != null) {
                                    id = R.id.onboard_about_progress;
                                    ProgressBar progress = (ProgressBar) ViewFinder.findView(view,
                                            R.id.onboard_about_progress);
                                    if (progress != null) {
                                        // Reached only when all eight child views exist, so the
                                        // binding is never built from a partial layout.
                                        binding = new ContextHelper((RelativeLayout) view, chipFemale, chipGroup,
                                                layout, chipMale, googleSignIn, name, nextBtn, progress, 7);
                                        viewModel = (DataStoreViewModel) c_2.N(requireActivity())
                                                .q(DataStoreViewModel.class);
                                        return (RelativeLayout) binding.root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup ends here, so inflation never returns a view without its binding.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onDestroyView() {
        called = true;
        // Dropped so the destroyed view hierarchy is not retained. The binding is only valid
        // between onCreateView and onDestroyView.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view) {
        googleSignInClient = new zbaq(requireActivity(), new SignInOptionsFactory());
        GoogleClientConfigBuilder configBuilder = GoogleClientConfig.builder();
        ClientOptionsBuilder optionsBuilder = ClientOptions.builder();
        optionsBuilder.supported = true;
        AuthConfig.validate("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com");
        optionsBuilder.serverClientId = "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com";
        optionsBuilder.filterByAuthorizedAccounts = false;
        // Only the supported flag is taken from the builder here. The client id and the remaining
        // options are passed to the constructor directly.
        configBuilder.idTokenOptions = new ClientOptions(optionsBuilder.supported,
                "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com", null, false, null, null, false);
        authClient = configBuilder.build();

        signInLauncher = (ActivityLauncher) registerForActivityResult(new ResponseCode(),
                new ItemSelectCallback(this, 1));

        // Assigned before the click and text listeners are attached, so those handlers never run
        // while the auth instance or the launcher is still null.
        firebaseAuth = FirebaseAuth.getInstance();

        ((Button) binding.nextButton).setOnClickListener(new ClickListener(this, 1));
        ((Button) binding.googleSignInButton).setOnClickListener(new ClickListener(this, 0));
        ((EditText) binding.nameInput).addTextChangedListener(new NameTextWatcher(this, 2));
    }
}
