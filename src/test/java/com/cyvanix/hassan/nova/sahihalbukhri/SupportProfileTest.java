package com.cyvanix.hassan.nova.sahihalbukhri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.cyvanix.hassan.nova.sahihalbukhri.TestSupport.shown;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.preferences.DataStoreViewModel;
import app.profile.ProfileFragment;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKSupersFragments.home.SuperHomeFragment;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKSupersFragments.stores.MainStoryFragment;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKSupersFragments.support.SuperSupportFragment;
import com.google.android.material.navigation.NavigationView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The support (donation) screen and the profile, opened from SuperActivity as the user does.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportProfileTest {

    // Category 3 of the home cards ("the forty"): its reading count fills the profile's third bar.
    private static final int FORTY = 3;

    @After
    public void reset() throws Exception {
        TestSupport.reset();
    }

    // Store writes and Room queries finish on other threads, animations on the main clock: advance
    // the main looper 100 ms a step and lay the screen out until the check holds, for up to 10 s.
    private static boolean eventually(android.app.Activity activity, BooleanSupplier check) throws InterruptedException {
        return TestSupport.poll(100, Duration.ofMillis(100), activity, 20, check);
    }

    @Test
    public void supportListsFourPricesAndPurchaseLeavesUserUnpaid() throws Exception {
        SahihBukApp app = (SahihBukApp) RuntimeEnvironment.getApplication();
        // The count a donation stores, under the key the purchase writes.
        app.getDataManager().putString("net.example.app.Targeted.Donation.ACCESS_ONE_KEY", "60");
        assertTrue(eventually(null, () -> new DataStoreViewModel(app).getDonationCount() == 60));
        SuperActivity activity = Robolectric.buildActivity(SuperActivity.class).setup().get();

        shadowOf(activity).clickMenuItem(R.id.premium_us_support_menu);
        assertTrue(eventually(activity, () -> shown(activity) instanceof SuperSupportFragment));
        SuperSupportFragment support = (SuperSupportFragment) shown(activity);
        assertTrue(eventually(activity, () -> support.purchasePackage4 != null));
        assertTrue(support.binding.threePriceText.getText().toString().endsWith("$0.99"));
        assertTrue(support.binding.onePriceText.getText().toString().endsWith("$4.99"));
        assertTrue(support.binding.twoPriceText.getText().toString().endsWith("$2.99"));
        assertTrue(support.binding.specialPriceText.getText().toString().endsWith("$9.99"));
        assertTrue(eventually(activity, () -> support.binding.donateProgress.getProgress() == 60));
        assertEquals("60%", support.binding.progressText.getText().toString());

        support.binding.packageButton1.performClick();
        // The billing stand-in answers unpaid: no thanks, no premium, the count unchanged.
        assertFalse(eventually(activity, () -> support.viewModel.isSubscribed() || support.viewModel.isOnboardingDone()));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(60, support.viewModel.getDonationCount());
    }

    @Test
    public void profileShowsStoredNameAndReadStoryRaisesItsBar() throws Exception {
        SahihBukApp app = (SahihBukApp) RuntimeEnvironment.getApplication();
        app.getDataManager().putString("ACCESS_APP_USER_NAME_KEY", "Yusuf");
        // A stored image address that is not absolute leaves the avatars without a picture.
        app.getDataManager().putString("ACCESS_Personal_Image_Url_KEY", "avatar.png");
        // Real counts are shown to a paid user; only test code may make one.
        DataStoreViewModel paid = new DataStoreViewModel(app);
        paid.setSubscribed();
        paid.markOnboardingDone();
        assertTrue(eventually(null, () -> paid.isSubscribed() && paid.isOnboardingDone()));
        SuperActivity activity = Robolectric.buildActivity(SuperActivity.class).setup().get();

        // Read the category's first story in the reader.
        ((SuperHomeFragment) shown(activity)).openMainStory(FORTY);
        assertTrue(eventually(activity, () -> shown(activity) instanceof MainStoryFragment));
        RecyclerView list = activity.findViewById(R.id.fra_story_type_recyclerview);
        assertTrue(eventually(activity, () -> list.getChildCount() == 2));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.story_title).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        ReadingActivity reader = Robolectric.buildActivity(ReadingActivity.class, intent).setup().get();
        assertTrue(eventually(reader, () -> paid.getIntPreference("THE.FOUR.NA.Albukhri@GO.info.count") == 1));
        reader.finish();

        // The drawer header's avatar opens the profile.
        NavigationView drawer = activity.findViewById(R.id.super_nav_view);
        drawer.getHeaderView(0).findViewById(R.id.side_image_profile_iv).performClick();
        assertTrue(eventually(activity, () -> shown(activity) instanceof ProfileFragment));
        ProfileFragment profile = (ProfileFragment) shown(activity);
        assertEquals("Yusuf", profile.binding.nameText.getText().toString());

        // Random bars first, then (4.1 s on, over 4 s) the stored counts: 1 of 40 is 2 %.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(8500));
        assertEquals(2, profile.binding.progressThree.getProgress());
        assertTrue(profile.binding.tirmiziPercentText.getText().toString().startsWith("2% "));
    }
}
