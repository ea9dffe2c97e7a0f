/*
 * Dispatches navigation drawer clicks to SuperActivity by action code: settings, the quote alarm,
 * the consent form and the profile. The drawer is closed after the profile actions and after any
 * unknown code.
 */
package app.callbacks;

import android.view.View;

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
                // Requires duaAdapter. When it is null, no flag is saved, no alarm is scheduled
                // and no toast appears.
                if (activity.duaAdapter != null) {
                    // The flag is saved before scheduling, and the alarm receives the adapter's
                    // current quote. The Arabic toast confirms that quotes were enabled.
                    activity.dataStoreViewModel.store.saveFlag("sahihalbukhri@com.nova.dance.datastore.nova.Five.open.Alarm", Boolean.TRUE);
                    activity.scheduleAlarm(activity.duaAdapter.getQuote());
                    activity.contextHelper.showToast(R.style.other_Toast, "تم تفعيل الاقتباسات");
                }
            }
            case 2 -> activity.showConsentForm();
            // Actions 3, 4 and 5 run identical code: open the profile, then close the drawer if it
            // is open.
            case 3 -> {
                activity.openProfile();
                if (activity.binding.drawerLayout.isOpen()) activity.binding.drawerLayout.close();
            }
            case 4 -> {
                activity.openProfile();
                if (activity.binding.drawerLayout.isOpen()) activity.binding.drawerLayout.close();
            }
            case 5 -> {
                activity.openProfile();
                if (activity.binding.drawerLayout.isOpen()) activity.binding.drawerLayout.close();
            }
            default -> {
                if (activity.binding.drawerLayout.isOpen()) activity.binding.drawerLayout.close();
            }
        }
    }
}
