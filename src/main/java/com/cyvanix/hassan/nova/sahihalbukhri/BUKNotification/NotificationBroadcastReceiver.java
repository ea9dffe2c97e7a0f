/*
 * Handles the notification actions for a quote: depending on the intent's action, it copies the
 * QUOTE_EXTRA text to the clipboard with a confirming toast, or opens a share chooser for it. An
 * intent that lacks the action or the quote, or that carries any other action, is ignored.
 */
package com.cyvanix.hassan.nova.sahihalbukhri.BUKNotification;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.cyvanix.hassan.nova.sahihalbukhri.R;

public class NotificationBroadcastReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String quote = intent.getStringExtra("QUOTE_EXTRA");
        if (action != null && quote != null) {
            // The copy action string must match the one set in AlertReceiver.
            if (action.equals("com.dance.nova.app.COPY_ACTION")) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService("clipboard");
                // The clip carries a label from resources alongside the plain quote text.
                ClipData clip = ClipData.newPlainText(context.getString(R.string.q_text_home), quote);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(context, context.getString(R.string.copy_text_to_clipboard), Toast.LENGTH_SHORT).show();
            } else if (action.equals("com.dance.nova.app.SHARE_ACTION")) {
                // Offers the quote to the apps that accept plain text, through a chooser.
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                shareIntent.putExtra("android.intent.extra.TEXT", quote);
                // NEW_TASK is required to start an activity from a receiver's context, and it is
                // set on the chooser too, because the chooser is the intent that is actually
                // started.
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.just_share)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }

        }
    }
}
