/*
 * Handles both exit-prompt buttons. Action 0 cancels the dialog, stores false under the
 * ACCESS_FOUR key and finishes the activity. Any other action destroys the held native ad, if
 * there is one, and cancels the dialog.
 */
package app.callbacks;

import android.view.View;

import com.cyvanix.hassan.nova.sahihalbukhri.SuperActivity;

/**
 * Centralizes dialog actions triggered when the user confirms or dismisses the exit prompt.
 */
public final class SuperExitDialogListener implements View.OnClickListener {

    public final SuperActivity activity;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final int action;

    public SuperExitDialogListener(SuperActivity activity, androidx.appcompat.app.AlertDialog dialog, int action) {
        this.activity = activity;
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0 -> {
                dialog.cancel();
                // The flag is written before finish, so the stored value is false once the
                // activity closes. SuperActivityCallbacks sets the same key to true on an earned
                // reward.
                activity.dataStoreViewModel.store.saveFlag("StoreConstants.ACCESS_FOUR_KEY", Boolean.FALSE);
                activity.finish();
            }
            default -> {
                com.google.android.gms.ads.nativead.NativeAd nativeAd = activity.nativeAd;
                if (nativeAd != null) nativeAd.destroy();
                dialog.cancel();
            }
        }
    }
}
