package app.callbacks;

import android.view.View;

import com.cyvanix.hassan.nova.sahihalbukhri.SuperActivity;

/**
 * Centralizes dialog actions triggered when the user confirms or dismisses the exit prompt.
 */
public final class SuperExitDialogListener implements View.OnClickListener {

    public final SuperActivity activity;
    public final h.n_2 dialog;
    public final int action;

    public SuperExitDialogListener(SuperActivity activity, h.n_2 dialog, int action) {
        this.activity = activity;
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0 -> {
                dialog.cancel();
                activity.dataStore.store.saveBoolean("StoreConstants.ACCESS_FOUR_KEY", Boolean.FALSE);
                activity.finish();
            }
            default -> {
                d9.f_2 nativeAd = activity.nativeAd;
                if (nativeAd != null) nativeAd.destroy();
                dialog.cancel();
            }
        }
    }
}
