package app.callbacks;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.cyvanix.hassan.nova.sahihalbukhri.R;
import com.cyvanix.hassan.nova.sahihalbukhri.SuperActivity;

/**
 * Centralizes selectable click handlers associated with the navigation drawer.
 */
public final class SuperDrawerClickListener implements View.OnClickListener {
    public final SuperActivity activity;
    public final int action;

    public SuperDrawerClickListener(SuperActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0 -> activity.openSettings();
            case 1 -> {
                if (activity.billingClient != null) {
                    activity.dataStore.store.putBoolean("sahihalbukhri@com.nova.dance.datastore.nova.Five.open.Alarm", Boolean.TRUE);
                    activity.handlePurchase(activity.billingClient.getPurchaseToken());
                    activity.toaster.showToast(R.style.other_Toast, "تم تفعيل الاقتباسات");
                }
            }
            case 2 -> activity.openAbout();
            case 3 -> {
                activity.handleFeatureUnavailable();
                if (((DrawerLayout) activity.drawer.drawerView).n()) ((DrawerLayout) activity.drawer.drawerView).c();
            }
            case 4 -> {
                activity.handleFeatureUnavailable();
                if (((DrawerLayout) activity.drawer.drawerView).n()) ((DrawerLayout) activity.drawer.drawerView).c();
            }
            case 5 -> {
                activity.handleFeatureUnavailable();
                if (((DrawerLayout) activity.drawer.drawerView).n()) ((DrawerLayout) activity.drawer.drawerView).c();
            }
            default -> {
                if (((DrawerLayout) activity.drawer.drawerView).n()) ((DrawerLayout) activity.drawer.drawerView).c();
            }
        }
    }
}
