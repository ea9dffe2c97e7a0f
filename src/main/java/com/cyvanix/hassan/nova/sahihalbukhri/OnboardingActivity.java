/*
 * Decides on launch whether to run onboarding or go straight to SuperActivity, and handles the
 * paywall result. onCreate installs the splash screen, builds the view binding by hand, picks the
 * night mode from stored preferences and registers the back callback and paywall launcher. A
 * stored first-launch flag chooses the path: when it holds, RevenueCat offerings are requested and
 * the flag is saved as false, so later launches open SuperActivity and finish. Each paywall
 * outcome schedules OpenSuperActivityTask after 6000 ms, with a different mode per outcome.
 */
package com.cyvanix.hassan.nova.sahihalbukhri;

import onboarding.OnboardingListener;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.splashscreen.SplashScreen;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener;
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallActivityLauncher;
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResult;
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResultHandler;

import app.preferences.DataStoreViewModel;

import databinding.ActivityOnboardingBinding;

import app.callbacks.BackPressedCallback;
import app.callbacks.OpenSuperActivityTask;
import app.callbacks.RestorePurchaseCallback;

import support.listeners.OfferingsCallback;

/**
 * OnboardingActivity — on the first launch loads the RevenueCat offerings,
 * otherwise opens SuperActivity directly. After a paywall result it opens
 * SuperActivity with a delay.
 */
public class OnboardingActivity extends AppCompatActivity
        implements PaywallResultHandler, UpdatedCustomerInfoListener, OnboardingListener {

    public static final int REQUEST_NONE = 0;

    public ActivityOnboardingBinding binding;

    public DataStoreViewModel viewModel;

    /**
     * Registered with the back dispatcher in onCreate; it is created enabled.
     */
    public final BackPressedCallback backCallback = new BackPressedCallback(this, true, 3);

    // Launched by the last onboarding page (showPaywall); its result comes to onActivityResult.
    public PaywallActivityLauncher paywallLauncher;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Installed before the content view is set.
        SplashScreen.installSplashScreen(this);

        View rootView = getLayoutInflater().inflate(R.layout.activity_onboarding, null, false);
        FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, R.id.onboarding_fragment_container);

        // Inflation succeeded but the container is missing; the exception names the expected
        // resource.
        if (fragmentContainer == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.onboarding_fragment_container);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        binding = new ActivityOnboardingBinding((FrameLayout) rootView, fragmentContainer, 27);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.purple_100, this.getTheme()));

        setContentView(binding.root);

        viewModel = new ViewModelProvider(this).get(DataStoreViewModel.class);

        // Stored preference decides the night mode: following the system takes precedence,
        // otherwise the stored dark-theme flag picks yes or no.
        if (viewModel.store.setFlagFalse("ACCESS_GET_USER_PHONE_SYSTEM_MODE_KEY")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        } else if (viewModel.isDarkTheme()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else if (!viewModel.isDarkTheme()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        getOnBackPressedDispatcher().addCallback(this, backCallback);

        // Must exist before showPaywall is called, since showPaywall uses it without a null check.
        paywallLauncher = new PaywallActivityLauncher(this, this);

        // When the flag check passes, offerings are fetched and the flag is saved as false, so the
        // next launch takes the else branch.
        if (viewModel.store.setFlagTrue("www.com.xml.d.ACCESS.APP.OPEN.the.app.op.FGK")) {
            Purchases.getSharedInstance().getOfferings(new OfferingsCallback(this, 2));
            viewModel.store.persistFlag("www.com.xml.d.ACCESS.APP.OPEN.the.app.op.FGK", false);
        } else {
            startActivity(new Intent(this, SuperActivity.class));
            // Finishing removes this activity from the back stack.
            finish();
        }
    }

    @Override
    public final void onActivityResult(PaywallResult result) {
        // A purchase marks onboarding done and the user subscribed before SuperActivity opens.
        if (result instanceof PaywallResult.Purchased) {
            viewModel.markOnboardingDone();
            viewModel.setSubscribed();
            new Handler().postDelayed(new OpenSuperActivityTask(this, 2), 6000);

        } else if (result instanceof PaywallResult.Cancelled) {
            // On cancel, previous purchases are restored while the delayed open still runs.
            Purchases.getSharedInstance().restorePurchases(new RestorePurchaseCallback(this, 0));
            new Handler().postDelayed(new OpenSuperActivityTask(this, 0), 6000);
        } else if (result instanceof PaywallResult.Error) {
            new Handler().postDelayed(new OpenSuperActivityTask(this, 1), 6000);
        }
    }

    @Override
    public final void showPaywall() {
        paywallLauncher.launch();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops the binding so its views are not held after destruction.
        binding = null;
    }

    @Override
    public final void onReceived(CustomerInfo customerInfo) {
        // Only logs, and only when at least one entitlement is active.
        if (!customerInfo.getEntitlements().getActive().isEmpty()) {
            String TAG = "Onboarding-Activity";
            Log.d(TAG, "onReceived: customerInfo ");
        }
    }
}
