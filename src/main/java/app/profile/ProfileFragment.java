/*
 * Shows the user's profile screen. onCreateView inflates the layout, binds every required child
 * view into a ProfileBinding and gets a fragment-scoped DataStoreViewModel. onViewCreated then
 * builds the Google one-tap sign-in request, loads the stored profile image, fills in name and
 * email, toggles the lock view and starts the stat bar animations. animateStats turns stored
 * counts into percentages of fixed totals, or picks random ones, and runs one 4000 ms
 * ObjectAnimator per bar. The host context must implement ProfileListener; the reference is taken
 * in onAttach and dropped in onDetach, and binding and viewModel exist only after onCreateView has
 * returned.
 */
package app.profile;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.preferences.DataStoreViewModel;

import callbacks.ItemSelectCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.gms.auth.api.identity.SignInClient;
import com.google.firebase.auth.FirebaseAuth;
import com.cyvanix.hassan.nova.sahihalbukhri.R;

import databinding.ProfileBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.callbacks.DelayedTask;

import com.google.android.gms.common.internal.Preconditions;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Locale;
import java.util.Random;

import com.google.android.gms.auth.api.identity.Identity;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;

import androidx.viewbinding.ViewBindings;

public class ProfileFragment extends Fragment {
    /**
     * Set from the host context in onAttach and cleared in onDetach, so it is null outside that
     * window.
     */
    public ProfileListener listener;
    /**
     * Assigned only when every required view is found in onCreateView; all later methods reach the
     * views through it.
     */
    public ProfileBinding binding;
    public SignInClient signInClient;
    //for put or get data from datastore
    public DataStoreViewModel viewModel;



    // firebase auth
    public FirebaseAuth auth;
    // one tap sign in request
    public BeginSignInRequest signInRequest;
    // activity result
    public ActivityResultLauncher<IntentSenderRequest> signInLauncher;
   // animator
    public ObjectAnimator animator;
    /**
     * Length in milliseconds of each stat bar animation, shared by all six bars.
     */
    public final int animationDuration = 4000;


    public ProfileFragment() {
        // Required empty public constructor
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        // Holds the id of the view being looked up, so when a lookup fails the break leaves it at
        // the missing view's id for the error message.
        int id;
        // bind every required view, failing with the id of the first missing one
        missingId:
        {
            // Each id is stored before its lookup so a break on null reports the right resource;
            // moving an assignment after its lookup would name the previous view instead.
            id = R.id.premium_insight_buk_txt;
            TextView bukText = ViewBindings.findChildViewById(view, R.id.premium_insight_buk_txt);
            if (bukText == null) {
                break missingId;
            }
            id = R.id.premium_insight_events_txt;
            TextView eventsText = ViewBindings.findChildViewById(view, R.id.premium_insight_events_txt);
            if (eventsText == null) {
                break missingId;
            }
            id = R.id.premium_insight_four_txt;
            TextView fourText = ViewBindings.findChildViewById(view, R.id.premium_insight_four_txt);
            if (fourText == null) {
                break missingId;
            }
            id = R.id.premium_insight_profit_txt;
            TextView profitText = ViewBindings.findChildViewById(view, R.id.premium_insight_profit_txt);
            if (profitText == null) {
                break missingId;
            }
            id = R.id.premium_insight_short_txt;
            TextView shortText = ViewBindings.findChildViewById(view, R.id.premium_insight_short_txt);
            if (shortText == null) {
                break missingId;
            }
            id = R.id.premium_insight_ten_txt;
            TextView tenText = ViewBindings.findChildViewById(view, R.id.premium_insight_ten_txt);
            if (tenText == null) {
                break missingId;
            }
            id = R.id.premium_lock_statue;
            ImageView lockStatue = ViewBindings.findChildViewById(view, R.id.premium_lock_statue);
            if (lockStatue == null) {
                break missingId;
            }
            id = R.id.premium_one_tap_google;
            Button googleButton = ViewBindings.findChildViewById(view, R.id.premium_one_tap_google);
            if (googleButton == null) {
                break missingId;
            }
            id = R.id.premium_profile_email;
            AppCompatTextView emailText = ViewBindings.findChildViewById(view,
                    R.id.premium_profile_email);
            if (emailText == null) {
                break missingId;
            }
            id = R.id.premium_profile_iv;
            CircleImageView profileImage = ViewBindings.findChildViewById(view,
                    R.id.premium_profile_iv);
            if (profileImage == null) {
                break missingId;
            }
            id = R.id.premium_profile_name;
            AppCompatTextView nameText = ViewBindings.findChildViewById(view,
                    R.id.premium_profile_name);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.premium_profile_statue_iv;
            AppCompatImageView statueImage = ViewBindings.findChildViewById(view,
                    R.id.premium_profile_statue_iv);
            if (statueImage == null) {
                break missingId;
            }
            id = R.id.premium_progress_bar_1;
            ProgressBar progressBarOne = ViewBindings.findChildViewById(view, R.id.premium_progress_bar_1);
            if (progressBarOne == null) {
                break missingId;
            }
            id = R.id.premium_progress_bar_2;
            ProgressBar progressBarTwo = ViewBindings.findChildViewById(view, R.id.premium_progress_bar_2);
            if (progressBarTwo == null) {
                break missingId;
            }
            id = R.id.premium_progress_bar_3;
            ProgressBar progressBarThree = ViewBindings.findChildViewById(view,
                    R.id.premium_progress_bar_3);
            if (progressBarThree == null) {
                break missingId;
            }
            id = R.id.premium_progress_horizon_01;
            ProgressBar horizonOne = ViewBindings.findChildViewById(view,
                    R.id.premium_progress_horizon_01);
            if (horizonOne == null) {
                break missingId;
            }
            id = R.id.premium_progress_horizon_02;
            ProgressBar horizonTwo = ViewBindings.findChildViewById(view,
                    R.id.premium_progress_horizon_02);
            if (horizonTwo == null) {
                break missingId;
            }
            id = R.id.premium_progress_horizon_03;
            ProgressBar horizonThree = ViewBindings.findChildViewById(view,
                    R.id.premium_progress_horizon_03);
            if (horizonThree == null) {
                break missingId;
            }
            // The layout root is cast to LinearLayout, so a different root type in
            // fragment_profile throws ClassCastException here.
            binding = new ProfileBinding((LinearLayout) view, bukText, eventsText, fourText, profitText, shortText,
                    tenText, lockStatue, googleButton, emailText, profileImage, nameText, statueImage,
                    progressBarOne, progressBarTwo, progressBarThree, horizonOne, horizonTwo, horizonThree);

            // Passing this scopes the view model to the fragment, so it outlives configuration
            // changes and later calls in this fragment share the same instance.
            viewModel = new ViewModelProvider(this).get(DataStoreViewModel.class);

            return binding.root;
        }
        // Reached only through a break; getResourceName turns the missing id into its full
        // resource name for the message, such as a name ending in id/premium_profile_iv.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // animateStats reassigns this field for every bar, so here it refers to the last animator
        // started, and it stays null if animateStats never ran.
        if (animator != null) {
            animator.cancel();
        }
    }


    @Override
    public final void onDetach() {
        super.onDetach();
        // Dropping the host reference keeps the fragment from holding the activity after it has
        // been detached.
        listener = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        //initialize firebase auth service
        auth = FirebaseAuth.getInstance();
        // google login service
        signInClient = Identity.getSignInClient(requireActivity());
        // one tap sign in request with google id token options
        BeginSignInRequest.Builder requestBuilder = BeginSignInRequest.builder();
        BeginSignInRequest.GoogleIdTokenRequestOptions.Builder optionsBuilder = BeginSignInRequest.GoogleIdTokenRequestOptions.builder();
        optionsBuilder.setSupported(true);
        // checkNotEmpty throws IllegalArgumentException for a null or empty string; the same
        // literal is then set as the server client id.
        Preconditions.checkNotEmpty("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com");
        optionsBuilder.setServerClientId("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com");
        optionsBuilder.setFilterByAuthorizedAccounts(false);
        // The ID-token options (supported, the server client id, all accounts) go into the
        // request.
        requestBuilder.setGoogleIdTokenRequestOptions(optionsBuilder.build());
        signInRequest = requestBuilder.build();
        // registerForActivityResult must be called before the fragment reaches STARTED, and
        // onViewCreated runs before that point.
        signInLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new ItemSelectCallback(this, 2));

        binding.googleButton.setOnClickListener(new ClickListener(this, 1));

        // set personal image
        URI profileUri = null;
        try {
            if (viewModel.getPersonalImageUrl() != null) {
                // The round trip through URL rejects strings that parse as a URI but are not
                // absolute or have an unknown protocol; profileUri stays null when no URL is stored
                // or it fails either step.
                profileUri = new URI(viewModel.getPersonalImageUrl()).toURL().toURI();
            }
        } catch (URISyntaxException | MalformedURLException | IllegalArgumentException ignored) {
            // an invalid address leaves the image without a source
        }
        // profileUri may be null here, and the load still runs with it; Glide takes its text.
        Glide.with(binding.root).load(profileUri == null ? null : profileUri.toString())
                .transition(new DrawableTransitionOptions().crossFade(300))
                .centerCrop()
                .into(binding.profileImage);
        // highlight the profile of a super account
        if (viewModel.store.setFlagFalse("sahihalbukhri@com.nova.dance.datastore.super_account.i_have.Fjhjh")) {
            // The green status tint and the thicker blue border apply only when this flag is
            // set in the store.
            binding.statusIcon.setImageTintList(ColorStateList.valueOf(Color.GREEN));
            // getColor with a null theme resolves the color resource without theme attributes; the
            // border width is given in pixels.
            binding.profileImage.setBorderColor(getResources().getColor(R.color.gnt_blue, null));
            binding.profileImage.setBorderWidth(10);
        }

        // set profile tv's
        binding.emailText.setText(viewModel.getUserEmail());
        // Both texts come straight from the view model; a null value leaves the TextView empty.
        binding.nameText.setText(viewModel.getUserName());
        // hide the lock when either flag is set
        if (viewModel.isSubscribed() || viewModel.isOnboardingDone()) {
            // A subscribed user who has not finished onboarding has the lock hidden here but still
            // gets the lock click listener below, because that branch needs both flags to be true.
            binding.lockView.setVisibility(View.GONE);
        }
        // animate the bars with random values
        animateStats(false);

        if (viewModel.isSubscribed()&&
                viewModel.isOnboardingDone()){
            // Runs only when both flags are true; the task is posted 100 ms after the 4000 ms bar
            // animations would end, on the looper of the calling thread, here the main thread.
            new Handler().postDelayed(new DelayedTask(this, 24), 4100L);
        }else{
            binding.lockView.setOnClickListener(new ClickListener(this, 0));
        }
    }

    public final int randomPercent() {
        // nextInt(100) yields 0 to 99, so the result is 1 to 100 inclusive and a random bar is
        // never animated to zero.
        return new Random().nextInt(100) + 1;
    }

    /**
     * With updateItems true, each bar targets a stored count as a percent of a fixed total; with
     * false, it targets a random 1 to 100. Each bar gets its own animator starting at 0, plus a
     * ProgressUpdateListener that carries the total's text, the mode, the target and an index.
     */
    public final void animateStats(final boolean updateItems) {
        // For example, a stored 925 against 3700 gives 25.0, cast to 25; the cast truncates, so 7
        // of 19 (36.84) becomes 36. The percent is computed even when a random value replaces it.
        int percentageValueOne = (int) toPercent(3700,
                viewModel.getIntPreference("com.sahib.albumin.BUKUtil.datastore.TEN.MOSTEN.MOST.IMPRATANT@T"));
        int animationValue = updateItems ? percentageValueOne : randomPercent();
        // With no format arguments this only yields the total as text, and it is the same in both
        // modes.
        String text = String.format(Locale.getDefault(), "3700");
        // set first domain
        animator = ObjectAnimator.ofInt(binding.progressOne, "progress"
                , 0, animationValue);
        animator.setDuration(animationDuration);
        animator.start();
        // keeps the stat text in step with the bar
        animator.addUpdateListener(new ProgressUpdateListener(this, text, updateItems, animationValue, 0));
        // set second domain
        int percentageValueTwo = (int) toPercent(10,
                viewModel.getIntPreference("TEN.MOST.IMPRATANT@com.nova.dance.daTat0"));
        animationValue = updateItems ? percentageValueTwo : randomPercent();
        text = String.format(Locale.getDefault(), "10");
        animator = ObjectAnimator.ofInt(binding.progressTwo, "progress"
                , 0, animationValue);
        animator.setDuration(animationDuration);
        animator.start();
        // The indices passed to the listeners run 0, 2, 1, 5, 4, 3 for the first to sixth bars
        // rather than in bar order.
        animator.addUpdateListener(new ProgressUpdateListener(this, text, updateItems, animationValue, 2));
        // set third domain
        int percentageValueThree = (int) toPercent(40,
                viewModel.getIntPreference("THE.FOUR.NA.Albukhri@GO.info.count"));
        animationValue = updateItems ? percentageValueThree : randomPercent();
        text = String.format(Locale.getDefault(), "40");
        animator = ObjectAnimator.ofInt(binding.progressThree, "progress"
                , 0, animationValue);
        animator.setDuration(animationDuration);
        animator.start();
        animator.addUpdateListener(new ProgressUpdateListener(this, text, updateItems, animationValue, 1));
        // set fourth domain
        int percentageValueFour = (int) toPercent(28,
                viewModel.getIntPreference("albukhri.sahih@fitofit.datastore.at0141"));
        animationValue = updateItems ? percentageValueFour : randomPercent();
        text = String.format(Locale.getDefault(), "28");
        animator = ObjectAnimator.ofInt(binding.progressFour, "progress"
                , 0, animationValue);
        animator.setDuration(animationDuration);
        animator.start();
        animator.addUpdateListener(new ProgressUpdateListener(this, text, updateItems, animationValue, 5));
        // set fifth domain
        int percentageValueFive = (int) toPercent(19,
                viewModel.getIntPreference("EVENT.VIP.ISLAMIC.eVENT.71010.at0123"));
        animationValue = updateItems ? percentageValueFive : randomPercent();
        text = String.format(Locale.getDefault(), "19");
        animator = ObjectAnimator.ofInt(binding.progressFive, "progress"
                , 0, animationValue);
        animator.setDuration(animationDuration);
        animator.start();
        animator.addUpdateListener(new ProgressUpdateListener(this, text, updateItems, animationValue, 4));
        // set sixth domain
        int percentageValueSix = (int) toPercent(17,
                viewModel.getIntPreference("short.story@.datastore.10at000"));
        animationValue = updateItems ? percentageValueSix : randomPercent();
        text = String.format(Locale.getDefault(), "17");
        animator = ObjectAnimator.ofInt(binding.progressSix, "progress"
                , 0, animationValue);
        animator.setDuration(animationDuration);
        animator.start();
        animator.addUpdateListener(new ProgressUpdateListener(this, text, updateItems, animationValue, 3));


    }

    /**
     * Counts above the total are clamped to 100; otherwise the exact ratio is returned as a
     * percent. For example, toPercent(40, 10) is 25.0 and toPercent(40, 50) is 100.
     */
    public static double toPercent(int outOf, int value) {
        if (outOf == 0) {
            return 1.0f;
        } else if (value > outOf) {
            return 100;
        } else return ((double) value / (double) outOf) * 100.0f;
    }

    public static void animateProgressToZero(final ProgressBar progressBar) {
        // The animation starts from the bar's current progress, so a bar eases down from wherever
        // it is; this animator is not stored, so onPause does not cancel it.
        ObjectAnimator animator = ObjectAnimator.ofInt(progressBar,
                "progress", progressBar.getProgress(), DEFAULT_STATE);
        animator.setDuration(2000); // Set the duration of the animation in milliseconds
        animator.start();
    }

    //CONSTS
    public static final int DEFAULT_STATE = 0;


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement ProfileListener; any other context fails attachment with a
        // RuntimeException whose message starts with the context's text.
        if (context instanceof ProfileListener) {
            listener = (ProfileListener) context;
        } else {
            throw new RuntimeException(context + "must impl super listener");
        }
    }
}
