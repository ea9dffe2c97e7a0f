package notifications;

import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * The context AlertReceiver posts the daily quote from; it keeps the notification manager once
 * fetched.
 */
public final class AppNotificationContext extends ContextWrapper {
    public NotificationManager notificationManager;

    public AppNotificationContext(Context base) {
        super(base);
    }
}
