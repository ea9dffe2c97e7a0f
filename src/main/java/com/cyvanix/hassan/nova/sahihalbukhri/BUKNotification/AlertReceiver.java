/*
 * Turns a broadcast carrying a title, subtitle and quote text into one expandable notification. It
 * builds three PendingIntents: a copy action that sends the quote back to
 * NotificationBroadcastReceiver, a share action that opens a plain-text chooser, and a tap action
 * that opens SuperActivity with the title and fixed extras. The notification is posted under one
 * fixed id, so each new quote replaces the one before instead of stacking.
 */
package com.cyvanix.hassan.nova.sahihalbukhri.BUKNotification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.cyvanix.hassan.nova.sahihalbukhri.R;
import com.cyvanix.hassan.nova.sahihalbukhri.SuperActivity;

import androidx.core.app.NotificationCompat;

import notifications.AppNotificationContext;
import notifications.NotificationHelper;

public class AlertReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent)
    {

        // A missing extra comes back as null; a null text travels in the copy broadcast, and
        // NotificationBroadcastReceiver then ignores that copy tap.
        String title = intent.getStringExtra("com.nova.dance.daily.quote.content.title");
        String subtitle = intent.getStringExtra("com.nova.dance.daily.quote.content.subtitle");
        String text = intent.getStringExtra("com.nova.dance.daily.quote.content.text");
        AppNotificationContext notificationContext = new AppNotificationContext(context);
        Intent copyIntent = new Intent(notificationContext, NotificationBroadcastReceiver.class);
        copyIntent.setAction("com.dance.nova.app.COPY_ACTION");
        copyIntent.putExtra("QUOTE_EXTRA", text);
        // Copy is a broadcast and share opens the chooser itself, since Android 12 blocks activity
        // starts from a notification's receiver. FLAG_UPDATE_CURRENT replaces their quote with the
        // newest text.
        PendingIntent copyPendingIntent = PendingIntent.getBroadcast(notificationContext, 0, copyIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType("text/plain");
        shareIntent.putExtra("android.intent.extra.TEXT", text);
        // Each PendingIntent has its own request code, so the copy, share and tap intents never
        // overwrite one another.
        PendingIntent sharePendingIntent = PendingIntent.getActivity(notificationContext, 1, Intent.createChooser(shareIntent, notificationContext.getString(R.string.just_share)), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Intent resultIntent = new Intent(notificationContext, SuperActivity.class);
        resultIntent.putExtra("Main.Title_subject", title);
        resultIntent.putExtra("sample.author.nova.sa_hih.Subject.name", "MyMain");
        resultIntent.putExtra("Phone.Mode.Dark.Or.Light", false);
        // Tapping the notification opens SuperActivity with the quote's title, the fixed "MyMain"
        // name and the dark-mode extra set to false.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(notificationContext, 552416, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Bitmap largeIcon = BitmapFactory.decodeResource(notificationContext.getResources(), R.drawable.buk_icon);
        // On Android 8 and later the notification is shown only if a channel with CHANNEL_ID has
        // already been created.
        var builder = new NotificationCompat.Builder(notificationContext.getApplicationContext(), NotificationHelper.CHANNEL_ID);
        builder.setContentTitle("إقتباسات يومية");
        builder.setContentText(title);
        builder.setSubText(subtitle);
        builder.setColor(Color.GREEN);
        // Collapsed, the notification shows the fixed heading with the title as its text;
        // expanded, it shows the title as heading above the full quote and the subtitle as
        // summary.
        var bigText = new NotificationCompat.BigTextStyle();
        bigText.bigText(text);
        bigText.setBigContentTitle(title);
        bigText.setSummaryText(subtitle);
        builder.setStyle(bigText);
        // Priority takes effect only before Android 8; from then on the channel's importance
        // decides how the notification interrupts the user.
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setCategory("alarm");
        builder.setLargeIcon(largeIcon);
        // All defaults; DEFAULT_LIGHTS also sets FLAG_SHOW_LIGHTS.
        builder.setDefaults(NotificationCompat.DEFAULT_ALL);
        builder.setSmallIcon(R.drawable.ic_notification_msg);
        // The full quote is shown on the lock screen as well.
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        builder.setContentIntent(resultPendingIntent);
        builder.addAction(R.drawable.i_copy_text,notificationContext.getString(R.string.copy_to_clipboard),copyPendingIntent);
        builder.addAction(R.drawable.i_share,notificationContext.getString(R.string.just_share),sharePendingIntent);
        // Tapping the body removes the notification, and a replacement posted under the same id
        // while it is still shown makes no new sound or vibration.
        builder.setAutoCancel(true);
        builder.setOnlyAlertOnce(true);
        Notification notification = builder.build();
        // The manager is looked up once and kept on notificationContext for later use.
        if (notificationContext.notificationManager == null) {
            notificationContext.notificationManager = (NotificationManager) notificationContext.getSystemService("notification");
        }
        // The fixed id makes each call replace the notification already shown.
        notificationContext.notificationManager.notify(195545, notification);

    }

}
