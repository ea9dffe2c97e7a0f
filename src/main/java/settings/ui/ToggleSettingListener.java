package settings.ui;

import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKSupersFragments.settings.SuperSettingsFragment;
import com.cyvanix.hassan.nova.sahihalbukhri.R;
import com.cyvanix.hassan.nova.sahihalbukhri.SuperActivity;

import app.callbacks.SuperDrawerClickListener;
import app.data.BookmarkList;
import app.data.MainRepository;

import ui.SnackbarMessage;

import toggle.SwitchPosition;
import toggle.ToggleCallback;

import tasks.BookmarkDeleteTask;

/**
 * Applies one settings switch chosen by settingId. Ids 0 to 4 each have a case, and any other id,
 * negatives included, falls to the last one. Each case writes a flag to the data store and then
 * shows a toast, where duration 0 is Toast.LENGTH_SHORT.
 */
public final class ToggleSettingListener implements ToggleCallback{
    public final int settingId;
    public final SuperSettingsFragment settingsFragment;

    public ToggleSettingListener(SuperSettingsFragment fragment, int settingId){
        this.settingId = settingId;
        settingsFragment = fragment;
    }

    @Override
    public final void onToggle(SwitchPosition position){
        switch(settingId){
            case 0 -> {
                int defaultTab = SuperSettingsFragment.defaultTab;
                SuperSettingsFragment fragment = settingsFragment;
                // getClass() makes a null settingsFragment throw here, before anything is written.
                fragment.getClass();
                // Positions other than ON and OFF do nothing.
                switch(position){
                    case ON -> {
                        // If setDarkMode throws, the exception is dropped and no toast appears.
                        // The toast asks for a restart because nothing here recreates the screen.
                        try{
                            fragment.dataStoreViewModel.setDarkMode(true);
                            Toast.makeText(fragment.requireHostActivity(), "Dark mode on \n Reopen the App to see the changes", 0).show();
                        } catch(Exception e){
                            e.fillInStackTrace();
                        }
                    }
                    case OFF -> {
                        try{
                            fragment.dataStoreViewModel.setDarkMode(false);
                            Toast.makeText(fragment.requireHostActivity(), "Dark mode off \n Reopen the App to see the changes", 0).show();
                        } catch(Exception e){
                            e.fillInStackTrace();
                        }
                    }
                }
            }
            case 1 -> {
                int defaultTab = SuperSettingsFragment.defaultTab;
                SuperSettingsFragment fragment = settingsFragment;
                fragment.getClass();
                switch(position){
                    case ON -> {
                        try{
                            // Renaming this key string leaves any value already stored under the
                            // old name behind.
                            fragment.dataStoreViewModel.store.putBoolean("ACCESS_GET_USER_PHONE_SYSTEM_MODE_KEY", Boolean.TRUE);
                            Toast.makeText(fragment.requireHostActivity(), "Adaptive mode is ON \n Reopen the App to see the changes", 0).show();
                        } catch(Exception e){
                            e.fillInStackTrace();
                        }
                    }
                    case OFF -> {
                        try{
                            fragment.dataStoreViewModel.store.putBoolean("ACCESS_GET_USER_PHONE_SYSTEM_MODE_KEY", Boolean.FALSE);
                            Toast.makeText(fragment.requireHostActivity(), "Adaptive mode is OFF \n Reopen the App to see the changes", 0).show();
                        } catch(Exception e){
                            e.fillInStackTrace();
                        }
                    }
                }
            }
            case 2 -> {
                int defaultTab = SuperSettingsFragment.defaultTab;
                SuperSettingsFragment fragment = settingsFragment;
                fragment.getClass();
                switch(position){
                    case ON -> {
                        // Stores the inverse of the switch: ON writes false and OFF writes true,
                        // and each toast matches the stored value.
                        fragment.dataStoreViewModel.store.saveBoolean("sahihalbukhri@com.nova.dance.datastore.pref.is.Full.big.screen", Boolean.FALSE);
                        Toast.makeText(fragment.requireHostActivity(), "Auto Fullscreen is turned OFF", 0).show();
                    }
                    case OFF -> {
                        fragment.dataStoreViewModel.store.saveBoolean("sahihalbukhri@com.nova.dance.datastore.pref.is.Full.big.screen", Boolean.TRUE);
                        Toast.makeText(fragment.requireHostActivity(), "Auto Fullscreen is ON", 0).show();
                    }
                }
            }
            case 3 -> {
                int defaultTab = SuperSettingsFragment.defaultTab;
                SuperSettingsFragment fragment = settingsFragment;
                fragment.getClass();
                switch(position){
                    case ON -> {
                        // ON only clears the flag and touches no bookmarks. This toast reads its
                        // text from resources instead of a literal.
                        fragment.dataStoreViewModel.store.putBoolean("sahihalbukhri@com.nova.dance.datastore.delete.my.book.mark.users.must", Boolean.FALSE);
                        Toast.makeText(fragment.getHostContext(), fragment.getHostResources().getString(R.string.favorite_is_Empty), 0).show();
                    }
                    case OFF -> {
                        // OFF starts the delete task on the repository's bookmarks and records
                        // true under the delete flag. repository.getClass() throws before the task
                        // starts if the view model has no repository.
                        MainRepository repository = fragment.bookmarkViewModel.repository;
                        repository.getClass();
                        // The cast throws ClassCastException unless bookmarks is a BookmarkList.
                        new BookmarkDeleteTask((BookmarkList) repository.bookmarks, 0).start();
                        fragment.dataStoreViewModel.store.putBoolean("sahihalbukhri@com.nova.dance.datastore.delete.my.book.mark.users.must", Boolean.TRUE);
                        Toast.makeText(fragment.requireHostActivity(), "Bookmark Saved Books Deleted", 0).show();
                    }
                }
            }
            case 4 -> {
                int defaultTab = SuperSettingsFragment.defaultTab;
                SuperSettingsFragment fragment = settingsFragment;
                fragment.getClass();
                switch(position){
                    case ON -> {
                        fragment.dataStoreViewModel.store.putBoolean("sahihalbukhri@com.nova.dance.datastore.Q.can.user.change.Text.Size", Boolean.TRUE);
                        Toast.makeText(fragment.requireHostActivity(), "Book Text Size Change is Enabled", 0).show();
                    }
                    case OFF -> {
                        fragment.dataStoreViewModel.store.putBoolean("sahihalbukhri@com.nova.dance.datastore.Q.can.user.change.Text.Size", Boolean.FALSE);
                        Toast.makeText(fragment.requireHostActivity(), "Book Text Size Change DisEnabled", 0).show();
                    }
                }
            }
            default -> {
                int defaultTab = SuperSettingsFragment.defaultTab;
                SuperSettingsFragment fragment = settingsFragment;
                fragment.getClass();
                switch(position){
                    case ON -> {
                        fragment.dataStoreViewModel.store.saveBoolean("sahihalbukhri@com.nova.dance.datastore.nova.Five.open.Alarm", Boolean.TRUE);
                        Toast.makeText(fragment.requireHostContext(),
                                "\u062a\u0645 \u062a\u0641\u0639\u064a\u0644 \u0627\u0644\u0627\u0642\u062a\u0628\u0627\u0633\u0627\u062a",
                                0).show();
                    }
                    case OFF -> {
                        fragment.dataStoreViewModel.store.saveBoolean("sahihalbukhri@com.nova.dance.datastore.nova.Five.open.Alarm", Boolean.FALSE);
                        // The fragment's listener must be a SuperActivity. This cast sits outside
                        // the try, so a mismatch is not caught.
                        SuperActivity activity = (SuperActivity) fragment.listener;
                        activity.getClass();
                        // Any failure while cancelling the alarm or showing the snackbar is caught
                        // and dropped, and the flag stays false because it was saved above.
                        try{
                            if(activity.alarmManager != null
                                    && activity.dataStoreViewModel.store.getBoolean("sahihalbukhri@com.nova.dance.datastore.nova.Five.open.Alarm")){
                                activity.alarmManager.cancel(activity.alarmIntent);
                                activity.dataStoreViewModel.store.saveBoolean("sahihalbukhri@com.nova.dance.datastore.nova.Five.open.Alarm", Boolean.FALSE);
                                SnackbarMessage snackbar = SnackbarMessage.make((DrawerLayout) activity.binding.drawerLayout,
                                        "\u062a\u0645 \u0627\u064a\u0642\u0627\u0641 \u0627\u0644\u0627\u0642\u062a\u0628\u0627\u0633\u0627\u062a",
                                        -1);
                                snackbar.setAction("\u062a\u0641\u0639\u064a\u0644 \u0627\u0644\u0627\u0642\u062a\u0628\u0627\u0633\u0627\u062a",
                                        new SuperDrawerClickListener(activity, 1));
                                snackbar.show();
                            }
                        } catch(Exception e){
                            e.fillInStackTrace();
                        }
                    }
                }
            }
        }
    }
}
