/*
 * Exercises two routes that mark the user subscribed: restoring purchases from the settings
 * screen, and a Purchased result from the paywall on the onboarding screen. paid() builds the
 * customer info for both and is fed straight to the restore callback or the result handler. The
 * subscribed flag is polled through stored instead of read once.
 */
package com.cyvanix.hassan.nova.sahihalbukhri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.callbacks.RestorePurchaseCallback;

import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.EntitlementInfo;
import com.revenuecat.purchases.EntitlementInfos;
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResult;

import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Restoring purchases and the paywall's results: against the billing stand-in, which answers
 * unpaid, and against a paid answer that only this test makes.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchasesTest {

    @After
    public void reset() throws Exception {
        TestSupport.reset();
    }

    /**
     * Builds customer info whose only entitlement is an active "Premium".
     */
    private static CustomerInfo paid() {
        return new CustomerInfo(new EntitlementInfos(Collections.singletonMap("Premium", new EntitlementInfo(true))));
    }

    @Test
    public void restoreFindsNothingOnTheStandInAndRestoresAnActiveEntitlement() throws Exception {
        SuperActivity activity = Robolectric.buildActivity(SuperActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.premium_settings_menu);
        TestSupport.idle();
        activity.findViewById(R.id.setting_restore_user_purchase_txt).performClick();
        TestSupport.idle();
        // The settings path finds no entitlement, so it reports nothing to restore and leaves the
        // flag unset.
        assertEquals("we did not find any Purchase TO restore", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.dataStoreViewModel.isSubscribed());

        // Calls the callback directly with the paid info, as if the store had answered.
        new RestorePurchaseCallback(activity, 1).onReceived(paid());
        assertEquals("Purchases is restored ", ShadowToast.getTextOfLatestToast());
        assertTrue(TestSupport.stored(() -> activity.dataStoreViewModel.isSubscribed()));
    }

    @Test
    public void paywallPurchaseSubscribesAndOpensSuperActivityLater() throws Exception {
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        TestSupport.idle();
        activity.onActivityResult(new PaywallResult.Purchased(paid()));
        assertTrue(TestSupport.stored(() -> activity.viewModel.isSubscribed() && activity.viewModel.isOnboardingDone()));
        // The switch to SuperActivity is delayed, not immediate.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Advancing the clock 6 s runs the delayed start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(SuperActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
