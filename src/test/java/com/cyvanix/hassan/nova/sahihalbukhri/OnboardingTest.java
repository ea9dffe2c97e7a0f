/*
 * Runs OnboardingActivity through its navigation graph under Robolectric. pages and page read the
 * NavHostFragment's controller, so each step is checked by the current destination id rather than
 * by the views. firstLaunch builds the activity and drains the main looper, while onSupportPage
 * jumps straight to the support page. Delays are driven by advancing the main looper's clock with
 * idleFor. The paid test uses reflection to swap the Purchases shared instance for a subclass that
 * completes every purchase with an active entitlement.
 */
package com.cyvanix.hassan.nova.sahihalbukhri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.cyvanix.hassan.nova.sahihalbukhri.TestSupport.idle;
import static com.cyvanix.hassan.nova.sahihalbukhri.TestSupport.stored;
import static com.cyvanix.hassan.nova.sahihalbukhri.TestSupport.tap;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.preferences.DataStoreViewModel;
import app.preferences.SharedHolder;

import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.EntitlementInfo;
import com.revenuecat.purchases.EntitlementInfos;
import com.revenuecat.purchases.PurchaseParams;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.interfaces.PurchaseCallback;
import com.revenuecat.purchases.models.StoreTransaction;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    @After
    public void reset() throws Exception {
        TestSupport.reset();
    }

    /**
     * Finds the nav host in the onboarding container and returns its controller; navigating
     * through it changes the page the activity shows.
     */
    private static NavController pages(OnboardingActivity activity) {
        return ((NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.onboarding_fragment_container)).getNavController();
    }

    /**
     * Returns the current destination id, which the tests compare with R.id page ids.
     */
    private static int page(OnboardingActivity activity) {
        return pages(activity).getCurrentDestination().getId();
    }

    private static OnboardingActivity firstLaunch() {
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        // Runs posted work so the first page is in place before the caller checks it.
        idle();
        return activity;
    }

    private static OnboardingActivity onSupportPage() {
        OnboardingActivity activity = firstLaunch();
        // Navigates directly, skipping the earlier pages and the answers they store.
        pages(activity).navigate(R.id.boardingSupportFragment);
        // Runs the navigation and the offerings answer.
        idle();
        return activity;
    }

    @Test
    public void firstLaunchWalksThePagesToThePaywallThenSuperActivity() {
        OnboardingActivity activity = firstLaunch();
        assertEquals(R.id.privacyFragment, page(activity));
        tap(activity, R.id.onboard_privacy_but);
        assertEquals(R.id.aboutUserFragment, page(activity));
        ((EditText) activity.findViewById(R.id.onboard_about_name)).setText("Yusuf");
        // A name must be typed first; the next test shows that the button stays disabled without
        // one.
        tap(activity, R.id.onboard_about_next_btn);
        assertEquals(R.id.personalizationFragment, page(activity));
        tap(activity, R.id.personalization_start_btn);
        assertEquals(R.id.boardingSupportFragment, page(activity));

        // The support page's exit shows after 10 s.
        View exit = activity.findViewById(R.id.onboard_support_exit);
        // isShown is false while the button or any of its parents is not visible.
        assertFalse(exit.isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(exit.isShown());
        tap(activity, R.id.onboard_support_exit);
        assertEquals(R.id.walkthroughFragment, page(activity));

        // Finish is enabled on the last of the 13 questions only.
        View finish = activity.findViewById(R.id.onboard_walk_next_btn);
        // Twelve taps move from question 1 to question 13, checking before each tap that finish is
        // still disabled.
        for (int i = 0; i < 12; i++) {
            assertFalse(finish.isEnabled());
            tap(activity, R.id.onboard_walk_next_button);
        }
        assertTrue(finish.isEnabled());
        tap(activity, R.id.onboard_walk_next_btn);
        assertEquals(R.id.userProgressFragment, page(activity));

        // The progress page goes on by itself after 3 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(R.id.proFeaturesFragment, page(activity));

        // The last page opens the paywall; the stand-in answers cancelled and SuperActivity opens
        // 6 s later.
        tap(activity, R.id.onboard_feature_next_btn);
        // Nothing starts right after the paywall answer; the next activity waits for a delay.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Seven seconds cover the 6 s delay with a margin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SuperActivity.class.getName(), next.getComponent().getClassName());
        // Once SuperActivity is started, the onboarding activity is finishing.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aboutYouStoresNameAndGenderThatPersonalizationGreets() throws Exception {
        OnboardingActivity activity = firstLaunch();
        tap(activity, R.id.onboard_privacy_but);
        Button next = activity.findViewById(R.id.onboard_about_next_btn);
        // Next stays disabled until a name is typed.
        assertFalse(next.isEnabled());
        ((EditText) activity.findViewById(R.id.onboard_about_name)).setText("Maryam");
        assertTrue(next.isEnabled());
        activity.findViewById(R.id.chip_female).performClick();
        next.performClick();

        SharedHolder store = ((SahihBukApp) activity.getApplication()).getDataManager();
        // stored polls until both keys read back, since the values are not in place the moment the
        // tap returns.
        assertTrue(stored(() -> store.readString("ACCESS_APP_USER_NAME_KEY").equals("Maryam")
                && store.readString("USER_gender_KEY_ACCESS_APP").equals("female")));
        // Lets the navigation posted by the tap run before the page is checked.
        idle();
        assertEquals(R.id.personalizationFragment, page(activity));
        // The greeting ends with the typed name. This greeting and the button text below are the
        // ones shown after the female chip was chosen.
        assertEquals("أهلا وسهلا أختي Maryam",
                ((TextView) activity.findViewById(R.id.personalization_real_name)).getText().toString());
        assertEquals("ابدئي", ((Button) activity.findViewById(R.id.personalization_start_btn)).getText().toString());
    }

    @Test
    public void unpaidDonationLeavesTheUserUnsubscribed() {
        OnboardingActivity activity = onSupportPage();
        // Each package's price lands beside its own button.
        assertTrue(((TextView) activity.findViewById(R.id.onboard_txt_bronz_price)).getText().toString().endsWith("$0.99"));
        assertTrue(((TextView) activity.findViewById(R.id.onboard_txt_golden_price)).getText().toString().endsWith("$2.99"));
        assertTrue(((TextView) activity.findViewById(R.id.onboard_txt_diamond_price)).getText().toString().endsWith("$4.99"));
        assertTrue(((TextView) activity.findViewById(R.id.onboard_txt_special_price)).getText().toString().endsWith("$9.99"));

        // No purchase completes for this tap, so none of the state checked below may change.
        tap(activity, R.id.onboard_baqa_bronz_sku);

        // A provider over the activity returns the activity's own view model, the one the support
        // page writes to.
        DataStoreViewModel viewModel = new ViewModelProvider(activity).get(DataStoreViewModel.class);
        assertFalse(viewModel.isSubscribed());
        assertFalse(viewModel.isOnboardingDone());
        assertEquals(0, viewModel.getDonationCount());
        // The unpaid path shows no dialog; the paid test expects one.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** A store that answers every purchase with an active "Support" entitlement: tests only. */
    private static final class PaidPurchases extends Purchases {
        /**
         * Completes at once on the calling thread, with a default transaction and customer info
         * whose "Support" entitlement is active.
         */
        @Override
        public void purchase(PurchaseParams params, PurchaseCallback callback) {
            callback.onCompleted(new StoreTransaction(),
                    new CustomerInfo(new EntitlementInfos(Map.of("Support", new EntitlementInfo(true)))));
        }
    }

    @Test
    public void paidDonationSubscribesAndIsCountedOnTheBar() throws Exception {
        // The field is looked up before launch, so a missing field fails the test before anything
        // runs.
        Field shared = Purchases.class.getDeclaredField("sharedInstance");
        shared.setAccessible(true);
        OnboardingActivity activity = onSupportPage();
        // Swapped only after the support page has loaded. The prices therefore come from the
        // instance in place at launch, and only the purchase goes through PaidPurchases.
        shared.set(null, new PaidPurchases());

        tap(activity, R.id.onboard_baqa_golden_sku);

        DataStoreViewModel viewModel = new ViewModelProvider(activity).get(DataStoreViewModel.class);
        // A first donation stores a count from 47 to 78, read back under the same key.
        assertTrue(stored(() -> viewModel.isSubscribed() && viewModel.isOnboardingDone()
                && viewModel.getDonationCount() >= 47));
        // The paid path leaves a dialog showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
