/*
 * Handles a dialog button. Action 0 just cancels the dialog, and any other action first tries an
 * ad, then cancels.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.cyvanix.hassan.nova.sahihalbukhri.ReadingActivity;

/**
 * Handles dialog-level button interactions.
 */
public final class ReadingDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final ReadingActivity activity;
    public final int action;

    public ReadingDialogClickListener(ReadingActivity activity, Dialog dialog, int action) {
        this.activity = activity;
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0 -> dialog.cancel();
            default -> {
                // A loaded interstitial is shown only while backPressHandled is false. Otherwise,
                // if consent allows ad requests, a rewarded ad is shown instead.
                if (activity.interstitialAd != null && !activity.backPressHandled) {
                    activity.interstitialAd.show(activity);
                } else if (activity.consentManager.canRequestAds()) {
                    activity.showRewardedAd();
                }
                // Cancelling runs on both ad paths and also when no ad is shown.
                dialog.cancel();
            }
        }
    }
}
