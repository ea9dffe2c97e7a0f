/*
 * Dialog button handler for SuperActivity. Action 0 only cancels. Any other action shows a ready
 * interstitial or, failing that, loads one when consent permits, and then cancels.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.cyvanix.hassan.nova.sahihalbukhri.SuperActivity;

/**
 * Activity-level dialog/button click handler.
 */
public final class SuperDialogClickListener implements View.OnClickListener {
    public final SuperActivity activity;
    public final Dialog dialog;
    public final int action;

    public SuperDialogClickListener(SuperActivity activity, Dialog dialog, int action) {
        this.activity = activity;
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0 -> dialog.cancel();
            default -> {
                // An interstitial is shown only when one exists and loadingAd is false. Otherwise
                // loadInterstitialAd is called, but only if ads may be requested.
                if (activity.interstitialAd != null && !activity.loadingAd) {
                    activity.showInterstitialAd();
                } else if (activity.consentManager.canRequestAds()) {
                    activity.loadInterstitialAd();
                }
                dialog.cancel();
            }
        }
    }
}
