/*
 * Tests SuperActivity's main navigation as a user would go through it. A later launch passes
 * through onboarding to home, where the bookmark count is shown. The drawer header opens the
 * profile, back returns home and a second back exits. The drawer's day/night item switches the
 * theme and stores it. A category card opens its story list and the book button starts
 * MainActivity. The waits are the shared TestSupport helpers: the Activity overload moves the main
 * clock 50 ms a step and lays out the screen. Calling it with null does the same without the
 * layout.
 */
package com.cyvanix.hassan.nova.sahihalbukhri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.cyvanix.hassan.nova.sahihalbukhri.TestSupport.eventually;
import static com.cyvanix.hassan.nova.sahihalbukhri.TestSupport.shown;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import app.data.MainRepository;
import app.profile.ProfileFragment;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.FavoriteTable;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKSupersFragments.home.SuperHomeFragment;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKSupersFragments.stores.MainStoryFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SuperActivityTest {

    /**
     * The store key the first test sets to false before onboarding is launched, used as it stands.
     */
    private static final String FIRST_LAUNCH = "www.com.xml.d.ACCESS.APP.OPEN.the.app.op.FGK";

    @After
    public void reset() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void laterLaunchShowsHomeWithBookmarkCount() throws Exception {
        SahihBukApp app = (SahihBukApp) RuntimeEnvironment.getApplication();
        app.getDataManager().persistFlag(FIRST_LAUNCH, false);
        // The write happens in the background. The null screen makes eventually only move the
        // clock until setFlagTrue on the key returns false.
        assertTrue(eventually(null, () -> !app.getDataManager().setFlagTrue(FIRST_LAUNCH)));
        MainRepository repository = new MainRepository(app);
        // Two bookmarks with different page ids, so the badge should show 2.
        repository.saveFavorite(new FavoriteTable("1", "Title one", "Sub one", false));
        repository.saveFavorite(new FavoriteTable("42", "Title two", "Sub two", false));

        // With the flag stored, onboarding is expected to finish during setup. The intent it
        // started is handed on to build SuperActivity.
        ActivityController<OnboardingActivity> onboarding = Robolectric.buildActivity(OnboardingActivity.class).setup();
        assertTrue(onboarding.get().isFinishing());
        Intent next = shadowOf(onboarding.get()).getNextStartedActivity();
        assertEquals(SuperActivity.class.getName(), next.getComponent().getClassName());

        SuperActivity activity = Robolectric.buildActivity(SuperActivity.class, next).setup().get();
        assertTrue(shown(activity) instanceof SuperHomeFragment);
        TextView badge = activity.findViewById(R.id.notification_numbers);
        // trim() allows for padding around the number in the badge text.
        assertTrue(eventually(activity, () -> badge.getText().toString().trim().equals("2")));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bookmark_num_holder_card).getVisibility());
    }

    @Test
    public void drawerOpensAndHeaderOpensProfileThenBackReturnsHomeAndExits() throws Exception {
        ActivityController<SuperActivity> controller = Robolectric.buildActivity(SuperActivity.class).setup();
        SuperActivity activity = controller.get();
        DrawerLayout drawer = activity.findViewById(R.id.super_drawer_layout);
        Toolbar toolbar = activity.findViewById(R.id.premium_toolbar);
        View hamburger = null;
        // Looks for the toolbar's navigation button among its children. The last ImageButton child
        // found is the one clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                hamburger = toolbar.getChildAt(i);
            }
        }
        hamburger.performClick();
        assertTrue(eventually(activity, drawer::isOpen));

        activity.findViewById(R.id.side_image_profile_iv).performClick();
        assertTrue(eventually(activity, () -> shown(activity) instanceof ProfileFragment));
        // Opening the profile from the header must also close the drawer. Both conditions are
        // polled because the close is animated.
        assertTrue(eventually(activity, () -> !drawer.isOpen()));

        activity.onBackPressed();
        assertTrue(eventually(activity, () -> shown(activity) instanceof SuperHomeFragment));
        // The first back only pops the profile and returns to home. The activity is still running.
        assertFalse(activity.isFinishing());

        // No native ad is held (the ads stand-in fills none), so back on home leaves at once.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Destroyed before the next activity is built, so that only one SuperActivity is alive
        // when the night mode changes.
        controller.destroy();

        // The day/night item stores the theme and switches to it; the screen made again keeps it.
        ActivityController<SuperActivity> shell = Robolectric.buildActivity(SuperActivity.class).setup();
        ((NavigationView) shell.get().findViewById(R.id.super_nav_view)).getMenu()
                .performIdentifierAction(R.id.nav_change_appMode_menu, 0);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // stored() polls without running the looper, so the stored dark flag is seen while the
        // posted work has not yet run.
        assertTrue(TestSupport.stored(() -> shell.get().dataStoreViewModel.isDarkTheme()));
        TestSupport.idle();
        // Checked again after idling, so work posted by the switch, such as recreating the
        // activity, does not turn the mode back.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        shell.destroy();
    }

    @Test
    public void categoryCardOpensItsStoryListAndToTheBookOpensBookList() throws Exception {
        SuperActivity activity = Robolectric.buildActivity(SuperActivity.class).setup().get();
        RecyclerView cards = activity.findViewById(R.id.home_story_fragment_recycler);
        // Four category cards are expected on home.
        assertTrue(eventually(activity, () -> cards.getChildCount() == 4));

        cards.getChildAt(1).findViewById(R.id.to_stores_imgView).performClick();
        assertTrue(eventually(activity, () -> shown(activity) instanceof MainStoryFragment));
        // The card at child index 1 passes 2 as destinationStoryNum, so card positions map to
        // category numbers one higher.
        assertEquals(2, shown(activity).requireArguments().getInt("destinationStoryNum"));

        activity.onBackPressed();
        assertTrue(eventually(activity, () -> shown(activity) instanceof SuperHomeFragment));
        activity.findViewById(R.id.su_to_the_book).performClick();
        Intent book = shadowOf(activity).getNextStartedActivity();
        // The book button starts MainActivity as a separate activity. Home stays in this
        // activity's container.
        assertEquals(MainActivity.class.getName(), book.getComponent().getClassName());
    }
}
