/*
 * Tests that each settings switch stores its value and that the screens that read that value act
 * on it: the reader's zoom controls, the daily-quote alarm, the night mode on the next start and
 * the bookmark badge. Each test reaches the settings through settings(), which taps the options
 * menu and waits for SuperSettingsFragment. It also tests that every link row starts an intent
 * whose data names its target. reset() runs after each test so that the stores and the night mode
 * from one test do not carry into the next.
 */
package com.cyvanix.hassan.nova.sahihalbukhri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.cyvanix.hassan.nova.sahihalbukhri.TestSupport.eventually;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatDelegate;

import app.data.MainRepository;
import app.preferences.SharedHolder;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.FavoriteTable;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKSupersFragments.settings.SuperSettingsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/**
 * The settings screen, opened from the options menu: each switch's stored value is what the
 * screens that use it read.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Store keys, used as they stand. The test passes each one to the SharedHolder flag getters to
     * see whether a switch's click was saved.
     */
    private static final String TEXT_SIZE = "sahihalbukhri@com.nova.dance.datastore.Q.can.user.change.Text.Size";
    private static final String QUOTES = "sahihalbukhri@com.nova.dance.datastore.nova.Five.open.Alarm";

    @After
    public void reset() throws Exception {
        TestSupport.reset();
    }

    /**
     * Every test opens the settings this way, as a user would from the options menu. The
     * single-argument eventually idles the main looper for up to about 5 s until the settings
     * fragment is in the container.
     */
    private static ActivityController<SuperActivity> settings() throws InterruptedException {
        ActivityController<SuperActivity> controller = Robolectric.buildActivity(SuperActivity.class).setup();
        shadowOf(controller.get()).clickMenuItem(R.id.premium_settings_menu);
        assertTrue(eventually(() -> controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.super_premium_frag_container) instanceof SuperSettingsFragment));
        return controller;
    }

    @Test
    public void eachSwitchIsStoredAndReadBackWhereItIsUsed() throws Exception {
        // Set before settings() runs, so the exact-alarm permission is already granted when the
        // screen arms the quote alarm.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        SharedHolder store = ((SahihBukApp) RuntimeEnvironment.getApplication()).getDataManager();
        ActivityController<SuperActivity> controller = settings();
        SuperActivity activity = controller.get();
        ShadowAlarmManager alarms = shadowOf(activity.getSystemService(AlarmManager.class));
        // Daily quotes are on until turned off, so opening the settings armed the quote alarm.
        assertNotNull(alarms.peekNextScheduledAlarm());

        // The click is saved in the background, so the check polls until setFlagFalse for the
        // text-size key returns true.
        activity.findViewById(R.id.setting_text_size).performClick();
        assertTrue(eventually(() -> store.setFlagFalse(TEXT_SIZE)));
        // Builds by hand an intent with the three extras the reader is started with, so that
        // ReadingActivity can be set up directly and read the stored text-size value.
        Intent page = new Intent(activity, ReadingActivity.class);
        page.putExtra("Page.Id.To.Be.E.Open.It", "1");
        page.putExtra("Main.Title_subject", "Sample Book One");
        page.putExtra("jordan.doe.acme.sa_hih.Subject.name", "MyMain");
        ActivityController<ReadingActivity> reader = Robolectric.buildActivity(ReadingActivity.class, page).setup();
        assertTrue(((WebView) reader.get().findViewById(R.id.buk_web_view)).getSettings().getBuiltInZoomControls());
        // Destroyed before the next switch is used, so that this reader does not stay alive.
        reader.destroy();

        activity.findViewById(R.id.setting_stop_notification).performClick();
        // Waits until setFlagTrue for the quotes key returns false, which means the turn-off has
        // been stored.
        assertTrue(eventually(() -> !store.setFlagTrue(QUOTES)));
        assertNull(alarms.peekNextScheduledAlarm());
        // The scheduling method is called directly after the switch is off. No alarm appears, so
        // the stored flag is checked when the scheduling happens, not only when the switch is
        // clicked.
        activity.scheduleDailyQuote();
        assertNull(alarms.peekNextScheduledAlarm());

        // Light mode shows on the left; moving the switch stores dark mode, which the next start
        // applies. (Activities left alive would be restyled by the next test's night mode.)
        activity.findViewById(R.id.setting_change_mode).performClick();
        // A literal key, unlike the two constants. The check passes once setFlagFalse on it
        // returns true.
        assertTrue(eventually(() -> store.setFlagFalse("sahihalbukhri@com.nova.dance.datastore.isDarkTheme")));
        // The first activity must be destroyed before a new one is built, so that the new start
        // reads the stored theme. Night mode YES after that setup shows the stored dark mode was
        // applied.
        controller.destroy();
        ActivityController<SuperActivity> next = Robolectric.buildActivity(SuperActivity.class).setup();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        next.destroy();
    }

    @Test
    public void deleteAllSwitchEmptiesTheBookmarks() throws Exception {
        // The bookmark is written through the repository before the screen opens, so the badge has
        // one row to count.
        MainRepository repository = new MainRepository((SahihBukApp) RuntimeEnvironment.getApplication());
        repository.saveFavorite(new FavoriteTable("1", "Patience", "Sub Patience", false));
        SuperActivity activity = settings().get();
        View badge = activity.findViewById(R.id.bookmark_num_holder_card);
        assertTrue(eventually(() -> badge.getVisibility() == View.VISIBLE));

        activity.findViewById(R.id.setting_remove_all_bookmark).performClick();
        // The badge is expected to become INVISIBLE, not GONE. A check against GONE would never
        // pass and would time out after about 5 s.
        assertTrue(eventually(() -> badge.getVisibility() == View.INVISIBLE));
    }

    @Test
    public void eachRowOpensWhatItsLabelSays() throws Exception {
        // One outside app takes web, app and mail links, so the rows' intents resolve.
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Main");
        // Without a registered handler, the rows' VIEW and SEND intents would find no activity to
        // resolve to.
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(browser);
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addCategory(Intent.CATEGORY_DEFAULT);
        view.addDataScheme("https");
        view.addDataScheme("twitter");
        packages.addIntentFilterForActivity(browser, view);
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addCategory(Intent.CATEGORY_DEFAULT);
        send.addDataType("message/rfc822");
        packages.addIntentFilterForActivity(browser, send);
        SuperActivity activity = settings().get();
        // Each getNextStartedActivity call takes one intent off the queue, so this empty loop
        // drains the queue. After it, the next intent taken is the one started by the row just
        // clicked.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // The notification permission request made on the way in.
        }

        // Each pair holds a view id name and a fragment that the started intent's data string must
        // contain.
        String[][] rows = {{"setting_rate_IV", "details?id="}, {"setting_facebook_IV", "facebook.com"},
                {"setting_twitter_IV", "twitter://"}, {"setting_google_play_subs_txt", "account/subscriptions"},
                {"setting_more_app_txt", "apps/developer"}};
        for (String[] row : rows) {
            // Looks up the id from its name at run time, so the table can hold plain strings.
            activity.findViewById(activity.getResources().getIdentifier(row[0], "id", activity.getPackageName())).performClick();
            // The id name is the failure message, so a failing assertion names the row that
            // failed.
            assertTrue(row[0], shadowOf(activity).getNextStartedActivity().getDataString().contains(row[1]));
        }
        activity.findViewById(R.id.setting_email_IV).performClick();
        // The mail row starts an intent that carries the mail intent under EXTRA_INTENT, the way a
        // chooser intent does. The type is read from that inner intent.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        activity.findViewById(R.id.setting_privacy_policy_txt).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // No ad fills on the ads stand-in, so the free-ads row asks to try later.
        activity.findViewById(R.id.setting_free_ads_txt).performClick();
        // An exact comparison, so it depends on the toast text's case and spacing.
        assertEquals("try Again Later", ShadowToast.getTextOfLatestToast());
    }
}
