/*
 * Handles a content row's three share buttons. Every branch first needs the adapter's callback and
 * a valid adapter position, then plays the helper's click animation on the tapped button. Each
 * takes the text shown in contentView rather than a model item. The host fragment behind
 * callback.host supplies the ContextHelper, whose context launches the send intents and whose
 * copyToClipboard copies.
 */
package app.dua;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKSupersFragments.home.SuperHomeFragment;
import com.cyvanix.hassan.nova.sahihalbukhri.R;

import events.Callback;

import helpers.ContextHelper;

public final class ShareClickListener implements View.OnClickListener {
    public final LastReadViewHolder holder;
    /**
     * The action code is passed by LastReadViewHolder, and values other than 0 and 1 take the
     * chooser branch.
     */
    public final int action;

    public ShareClickListener(LastReadViewHolder holder, int action) {
        this.holder = holder;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        // 0: send to WhatsApp, 1: copy, otherwise open the share chooser
        switch (action) {
            case 0:
                DuaAdapter whatsAppAdapter = this.holder.adapter;
                // Skipped when no callback is set or the row is no longer bound, for example
                // during removal.
                if (!(whatsAppAdapter.callback == null || this.holder.getAdapterPosition() == RecyclerView.NO_POSITION)) {
                    Animation animation = whatsAppAdapter.helper.clickAnimation;
                    this.holder.whatsAppButton.startAnimation(animation);
                    Callback callback = whatsAppAdapter.callback;

                    String textToShare = this.holder.contentView.getText().toString();
                    ContextHelper helper = ((SuperHomeFragment) callback.host).helper;
                    // Asterisks around the text make WhatsApp show it in bold, so "Peace" is sent
                    // as "*Peace*".
                    String quotedText = "*" + textToShare + "*";
                    // With a null context the tap produces only its animation.
                    if (helper.context != null) {
                        try {
                            Intent intent = new Intent("android.intent.action.SEND");
                            intent.setType("text/plain");
                            intent.putExtra("android.intent.extra.TEXT", quotedText);
                            // setPackage limits the intent to WhatsApp, and if WhatsApp is not
                            // installed startActivity throws and the catch shows a short toast
                            // instead.
                            intent.setPackage("com.whatsapp");
                            helper.context.startActivity(intent);
                        } catch (Exception e) {
                            e.fillInStackTrace();
                            Toast.makeText(helper.context, "whatsapp not Fund", Toast.LENGTH_SHORT).show();
                        }
                    }

                }
                break;
            case 1:
                DuaAdapter copyAdapter = this.holder.adapter;
                if (!(copyAdapter.callback == null || this.holder.getAdapterPosition() == RecyclerView.NO_POSITION)) {
                    Animation animation = copyAdapter.helper.clickAnimation;
                    this.holder.copyButton.startAnimation(animation);
                    Callback callback = copyAdapter.callback;
                    // Copies the same text the other branches send, without asterisks.
                    String text = this.holder.contentView.getText().toString();
                    ((SuperHomeFragment) callback.host).helper.copyToClipboard(text);
                }
                break;
            default:
                DuaAdapter shareAdapter = this.holder.adapter;
                if (!(shareAdapter.callback == null || this.holder.getAdapterPosition() == RecyclerView.NO_POSITION)) {
                    Animation animation = shareAdapter.helper.clickAnimation;
                    this.holder.shareButton.startAnimation(animation);
                    Callback callback = shareAdapter.callback;
                    String text = this.holder.contentView.getText().toString();
                    ContextHelper helper = ((SuperHomeFragment) callback.host).helper;
                    if (helper.context != null) {
                        try {
                            Intent intent = new Intent("android.intent.action.SEND");
                            intent.setType("text/plain");
                            intent.putExtra("android.intent.extra.TEXT", text);
                            // resolveActivity returns null when no app handles a plain-text SEND,
                            // and then no chooser opens and no message is shown.
                            if (intent.resolveActivity(helper.context.getPackageManager()) != null) {
                                Context context = helper.context;
                                // The chooser title comes from the just_share string resource.
                                context.startActivity(Intent.createChooser(intent,
                                        context.getResources().getString(R.string.just_share)));
                            }
                        } catch (Exception e) {
                            // Failures are swallowed here, unlike the WhatsApp branch, which shows
                            // a toast.
                            e.fillInStackTrace();
                        }
                    }
                }
                break;
        }
    }

}
