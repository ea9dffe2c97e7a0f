/*
 * Builds reading-reminder notifications that open the Reading screen at a given page. Constructing
 * a helper registers a high-importance channel on Android O and later. getChannelNotification
 * builds a notification on that channel whose tap and "read now" action both launch Reading.
 * Posting the notification is left to the caller through getManager.
 */
package com.cyvanix.hassan.nova.sahihalbukhri.BUKTools;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.cyvanix.hassan.nova.sahihalbukhri.R;
import com.cyvanix.hassan.nova.sahihalbukhri.Reading;

public class NotificationHelper extends ContextWrapper {

    /**
     * The same id is used to create the channel and to build notifications, and the two must match
     * for notifications to land on this channel.
     */
    public static final String channelID = "channelID";
    public static final String channelName = "التذكير بالقراءة";

    private NotificationManager mManager;

    /**
     * The channel is registered on every construction; creating a channel whose id already exists
     * does not make a second one.
     */
    public NotificationHelper(Context base) {
        super(base);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createChannel() {
        NotificationChannel notificationChannel = new NotificationChannel(channelID, channelName, NotificationManager.IMPORTANCE_HIGH);

        getManager().createNotificationChannel(notificationChannel);
    }

    /**
     * Fetches the system NotificationManager on first use and caches it for later calls.
     */
    public NotificationManager getManager() {
        if (mManager == null) {
            mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return mManager;
    }

    /**
     * title becomes the content and expanded title, remBody the sub text and, after the one_book
     * prefix, the summary, comBodyR the expanded body, and pageID both an extra and the request
     * code.
     */
    public Notification getChannelNotification(String title, String remBody, String comBodyR, String pageID) {

        // Uses the same extra keys that FavoriteAdapter sends to Reading, but the source name is
        // "MyMain" and dark mode is always false.
        Intent intent = new Intent(NotificationHelper.this, Reading.class);
        intent.putExtra("Page.Id.To.Be.E.Open.It", pageID);
        intent.putExtra("Main.Title_subject", title);
        intent.putExtra("muhammed.hassan.nova.sahihalbukhri.Subjec.name", "MyMain");
        intent.putExtra("Phone.Mode.Dark.Or.Light", false);
        // The request code follows the page id, so each page's reminder keeps its own
        // PendingIntent and opens its own page.
        PendingIntent contentIntent = PendingIntent.getActivity(this, java.util.Objects.hashCode(pageID), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.buk_icon);
        // Auto-cancel dismisses the notification when it is tapped. The close action carries a
        // null intent, so pressing it launches nothing.
        Notification notification = new NotificationCompat.Builder(getApplicationContext(), channelID)
                .setContentTitle(getResources().getString(R.string.app_name))
                .setContentText(title)
                .setSubText(remBody)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(comBodyR)
                        .setBigContentTitle(title)
                        .setSummaryText(getResources().getString(R.string.one_book) + " " + remBody))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_ALARM)
                .setLargeIcon(bitmap)
                .setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(R.drawable.buk_icon)
                .setAutoCancel(true)
                .addAction(R.drawable.ic_bell, getResources().getString(R.string.read_now), contentIntent)
                .addAction(R.drawable.i_close_window, getResources().getString(R.string.dilog_close), null)
                .setContentIntent(contentIntent)
                .build();

        return notification;
    }

}
