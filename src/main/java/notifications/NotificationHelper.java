package notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The daily-quote channel that BUKNotification.AlertReceiver posts to. SahihBukApp creates it at
 * start (API 26 and later).
 */
public final class NotificationHelper {

    public static final String CHANNEL_ID = "com.dance.nova.channel.quotes";
    public static final String CHANNEL_NAME = "إقتباسات يومية";

    public static NotificationChannel buildChannel() {
        return new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
    }

    // From API 26 the channel, not the notification, decides lights, vibration and lock-screen
    // visibility; these match what AlertReceiver asks of each quote notification.
    public static void applyChannelSettings(NotificationChannel channel) {
        channel.enableLights(true);
        channel.enableVibration(true);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }
}
