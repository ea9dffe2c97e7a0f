/*
 * Checks the daily quote from its alarm through to the notification's actions. After openSettings,
 * the tests read the scheduled alarm through ShadowAlarmManager, fire it so that the broadcast
 * posts the notification, and send the notification's pending intents to check copy and share.
 * Other tests cover the next-day case by moving the default time zone, the case where exact alarms
 * are refused, and cancelling through the settings switch.
 */
package com.cyvanix.hassan.nova.sahihalbukhri;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKSupersFragments.settings.SuperSettingsFragment;
import com.polyak.iconswitch.IconSwitch;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * The daily quote: opening a screen with the quotes flag on sets the alarm, the alarm's broadcast
 * posts the notification, and its actions and the settings switch work.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyQuoteTest {

    @Before
    public void allowExactAlarms() {
        // The user has given the app exact-alarm access.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
    }

    @After
    public void reset() throws Exception {
        TestSupport.reset();
    }

    /** Starts the shell and opens the settings screen from the options menu. */
    private static SuperActivity openSettings() {
        // setup() takes the activity through create, start and resume before the menu item is
        // clicked.
        SuperActivity activity = Robolectric.buildActivity(SuperActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.premium_settings_menu);
        // Runs the fragment transaction and any work the screen posts, so the caller sees the
        // settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void screenSetsQuoteAlarmWhoseNotificationCopiesTheQuote() throws Exception {
        SuperActivity activity = openSettings();

        AlarmManager alarms = activity.getSystemService(AlarmManager.class);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        assertNotNull(alarm);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        // Calendar.getInstance uses the default time zone, so this checks 23:30 local time.
        assertEquals(23, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        // Read before the alarm fires, so it can be compared with the notification text and the
        // clipboard.
        String quote = activity.duaAdapter.getQuote();

        // The alarm goes off: its broadcast reaches AlertReceiver.
        shadowOf(alarms).fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = activity.getSystemService(NotificationManager.class);
        // Looks the notification up by id 195545; a different id would return null and fail the
        // next check.
        Notification notification = shadowOf(notifications).getNotification(195545);
        assertNotNull(notification);
        assertEquals("com.dance.nova.channel.quotes", notification.getChannelId());
        assertEquals(quote, notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        // Exactly two actions: index 0 copies and index 1 shares, as the lines below use them.
        assertEquals(2, notification.actions.length);
        assertEquals(SuperActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // Copy puts the quote on the clipboard; Share offers it through a chooser.
        notification.actions[0].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(quote, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Share starts the chooser itself: Android 12 blocks activity starts from the receiver.
        assertTrue(shadowOf(notification.actions[1].actionIntent).isActivity());
        notification.actions[1].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        // Read from the application's shadow, because the pending intent is started outside the
        // activity.
        Intent chooser = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent, whose text must be the same quote.
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(quote, shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void afterHalfPastElevenTheAlarmIsSetForTomorrow() {
        // A time zone in which it is now 23:45.
        TimeZone zone = TimeZone.getDefault();
        long day = 86_400_000L;
        // 85_500_000 ms is 23 h 45 min past midnight, and floorMod gives the offset that makes the
        // local time now 23:45. For example, at 10:00 UTC (36_000_000 ms into the day) the offset
        // is 49_500_000 ms.
        long offset = Math.floorMod(85_500_000L - System.currentTimeMillis(), day);
        // Offsets over half a day lose a day to stay in range. In the example, 49_500_000 becomes
        // −36_900_000 (−10 h 15 min), and 10:00 minus 10:15 gives 23:45 on the previous day.
        TimeZone.setDefault(new SimpleTimeZone((int) (offset > day / 2 ? offset - day : offset), "late"));
        try {
            SuperActivity activity = openSettings();
            long at = shadowOf(activity.getSystemService(AlarmManager.class)).peekNextScheduledAlarm().getTriggerAtMs();
            long wait = at - System.currentTimeMillis();
            // Today's 23:30 has already passed, so the only 23:30 within the next day is
            // tomorrow's.
            assertTrue(wait > 0 && wait < day);
        } finally {
            // Restores the real zone so that later tests in the same JVM are not shifted.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void withoutExactAlarmAccessTheAccessIsAskedAndNoAlarmSet() {
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        // Notification permission is granted up front, so the last recorded request comes from the
        // exact-alarm check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        SuperActivity activity = openSettings();

        assertNull(shadowOf(activity.getSystemService(AlarmManager.class)).peekNextScheduledAlarm());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1542, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.SCHEDULE_EXACT_ALARM}, request.requestedPermissions);
    }

    @Test
    public void quotesSwitchOffCancelsTheAlarm() {
        SuperActivity activity = openSettings();
        AlarmManager alarms = activity.getSystemService(AlarmManager.class);
        assertNotNull(shadowOf(alarms).peekNextScheduledAlarm());

        SuperSettingsFragment settings = (SuperSettingsFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.super_premium_frag_container);
        // The quotes switch stands left (on); a tap turns it off.
        ((IconSwitch) settings.binding.stopNotification).performClick();
        // Lets the switch's handling run before the alarm is checked.
        shadowOf(Looper.getMainLooper()).idle();

        // A null next alarm means the alarm set when the screen opened was cancelled.
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());
    }
}
