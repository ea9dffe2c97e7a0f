/*
 * Checks what the application sets up when it starts and what the first onboarding launch stores.
 * The first test looks up the quote notification channel and round-trips a flag and a string
 * through the app's SharedHolder. The second expects the first-launch flag to read true through
 * setFlagTrue before OnboardingActivity starts and false afterwards, with the navigation graph's
 * start page on screen. Reads made after a write go through TestSupport.stored, and
 * TestSupport.reset runs after each test.
 */
package com.cyvanix.hassan.nova.sahihalbukhri;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static com.cyvanix.hassan.nova.sahihalbukhri.TestSupport.stored;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.os.Looper;

import app.preferences.SharedHolder;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKOnboarding.privacy.PrivacyFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Key under which the first-launch flag is read and written.
     */
    private static final String FIRST_LAUNCH = "www.com.xml.d.ACCESS.APP.OPEN.the.app.op.FGK";

    @After
    public void reset() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void applicationCreatesQuoteChannelAndPreferenceStore() throws Exception {
        SahihBukApp app = (SahihBukApp) RuntimeEnvironment.getApplication();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The id BUKNotification.AlertReceiver posts the daily quote to.
        assertNotNull(manager.getNotificationChannel("com.dance.nova.channel.quotes"));

        SharedHolder store = app.getDataManager();
        // Before anything is saved, setFlagFalse on the new key returns false; after saveFlag with
        // true it must return true, which shows the write landed.
        assertFalse(store.setFlagFalse("test.flag"));
        store.saveFlag("test.flag", true);
        assertTrue(stored(() -> store.setFlagFalse("test.flag")));
        store.putString("test.text", "42");
        assertTrue(stored(() -> store.readString("test.text").equals("42")));
    }

    @Test
    public void firstLaunchStoresFirstLaunchFlagAsFalse() throws Exception {
        SahihBukApp app = (SahihBukApp) RuntimeEnvironment.getApplication();
        // Before onboarding runs, the first-launch key must read true.
        assertTrue(app.getDataManager().setFlagTrue(FIRST_LAUNCH));

        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();

        assertFalse(activity.isFinishing());
        // idle runs pending main-looper work so the navigation host has added its start page
        // before the check below.
        shadowOf(Looper.getMainLooper()).idle();
        // The navigation graph's start page shows first.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.onboarding_fragment_container)
                .getChildFragmentManager().getPrimaryNavigationFragment() instanceof PrivacyFragment);
        // After the activity has started, the same read must give false.
        assertTrue(stored(() -> !app.getDataManager().setFlagTrue(FIRST_LAUNCH)));
    }
}
