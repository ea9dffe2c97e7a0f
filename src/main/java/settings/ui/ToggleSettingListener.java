package settings.ui;

import android.widget.Toast;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKSupersFragments.settings.SuperSettingsFragment;
import com.cyvanix.hassan.nova.sahihalbukhri.R;
import com.cyvanix.hassan.nova.sahihalbukhri.SuperActivity;

import app.callbacks.SuperDrawerClickListener;
import app.data.MainRepository;

import com.google.android.material.snackbar.Snackbar;

import com.polyak.iconswitch.IconSwitch;

import tasks.BookmarkDeleteTask;

/**
 * Applies one settings switch chosen by settingId. Ids 0 to 4 each have a case, and any other id,
 * negatives included, falls to the last one. Each case writes a flag to the data store and then
 * shows a toast.
 */
public final class ToggleSettingListener implements IconSwitch.CheckedChangeListener{
    public final int settingId;
    public final SuperSettingsFragment settingsFragment;

    public ToggleSettingListener(SuperSettingsFragment fragment, int settingId){
        this.settingId = settingId;
        settingsFragment = fragment;
    }

    @Override
    public final void onCheckChanged(IconSwitch.Checked position){
        switch(settingId){
            case 0 -> {
                SuperSettingsFragment fragment = settingsFragment;
                // getClass() makes a null settingsFragment throw here, before anything is written.
                fragment.getClass();
                // Positions other than LEFT and RIGHT do nothing.
                switch(position){
                    case RIGHT -> {
                        // If setDarkTheme throws, the exception is dropped and no toast appears.
                        // The toast asks for a restart because nothing here recreates the screen.
                        try{
                            fragment.viewModel.setDarkTheme(true);
                            Toast.makeText(fragment.requireActivity(), "Dark mode on \n Reopen the App to see the changes", Toast.LENGTH_SHORT).show();
                        } catch(Exception e){
                            e.fillInStackTrace();
                        }
                    }
                    case LEFT -> {
                        try{
                            fragment.viewModel.setDarkTheme(false);
                            Toast.makeText(fragment.requireActivity(), "Dark mode off \n Reopen the App to see the changes", Toast.LENGTH_SHORT).show();
                        } catch(Exception e){
                            e.fillInStackTrace();
                        }
                    }
                }
            }
            case 1 -> {
                SuperSettingsFragment fragment = settingsFragment;
                fragment.getClass();
                switch(position){
                    case LEFT -> {
                        try{
                            // Renaming this key string leaves any value already stored under the
                            // old name behind.
                            fragment.viewModel.store.saveFlag("ACCESS_GET_USER_PHONE_SYSTEM_MODE_KEY", Boolean.TRUE);
                            Toast.makeText(fragment.requireActivity(), "Adaptive mode is ON \n Reopen the App to see the changes", Toast.LENGTH_SHORT).show();
                        } catch(Exception e){
                            e.fillInStackTrace();
                        }
                    }
                    case RIGHT -> {
                        try{
                            fragment.viewModel.store.saveFlag("ACCESS_GET_USER_PHONE_SYSTEM_MODE_KEY", Boolean.FALSE);
                            Toast.makeText(fragment.requireActivity(), "Adaptive mode is OFF \n Reopen the App to see the changes", Toast.LENGTH_SHORT).show();
                        } catch(Exception e){
                            e.fillInStackTrace();
                        }
                    }
                }
            }
            case 2 -> {
                SuperSettingsFragment fragment = settingsFragment;
                fragment.getClass();
                switch(position){
                    case RIGHT -> {
                        // Stores the inverse of the switch: RIGHT writes false and LEFT writes true,
                        // and each toast matches the stored value.
                        fragment.viewModel.store.persistFlag("sahihalbukhri@com.nova.dance.datastore.pref.is.Full.big.screen", Boolean.FALSE);
                        Toast.makeText(fragment.requireActivity(), "Auto Fullscreen is turned OFF", Toast.LENGTH_SHORT).show();
                    }
                    case LEFT -> {
                        fragment.viewModel.store.persistFlag("sahihalbukhri@com.nova.dance.datastore.pref.is.Full.big.screen", Boolean.TRUE);
                        Toast.makeText(fragment.requireActivity(), "Auto Fullscreen is ON", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            case 3 -> {
                SuperSettingsFragment fragment = settingsFragment;
                fragment.getClass();
                switch(position){
                    case LEFT -> {
                        // LEFT only clears the flag and touches no bookmarks. This toast reads its
                        // text from resources instead of a literal.
                        fragment.viewModel.store.saveFlag("sahihalbukhri@com.nova.dance.datastore.delete.my.book.mark.users.must", Boolean.FALSE);
                        Toast.makeText(fragment.getContext(), fragment.getResources().getString(R.string.favorite_is_Empty), Toast.LENGTH_SHORT).show();
                    }
                    case RIGHT -> {
                        // RIGHT starts the delete task on the repository's bookmarks and records
                        // true under the delete flag. repository.getClass() throws before the task
                        // starts if the view model has no repository.
                        MainRepository repository = fragment.sharedViewModel.getRepository();
                        repository.getClass();
                        new BookmarkDeleteTask(repository.favoriteDao, 0).start();
                        fragment.viewModel.store.saveFlag("sahihalbukhri@com.nova.dance.datastore.delete.my.book.mark.users.must", Boolean.TRUE);
                        Toast.makeText(fragment.requireActivity(), "Bookmark Saved Books Deleted", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            case 4 -> {
                SuperSettingsFragment fragment = settingsFragment;
                fragment.getClass();
                switch(position){
                    case LEFT -> {
                        fragment.viewModel.store.saveFlag("sahihalbukhri@com.nova.dance.datastore.Q.can.user.change.Text.Size", Boolean.TRUE);
                        Toast.makeText(fragment.requireActivity(), "Book Text Size Change is Enabled", Toast.LENGTH_SHORT).show();
                    }
                    case RIGHT -> {
                        fragment.viewModel.store.saveFlag("sahihalbukhri@com.nova.dance.datastore.Q.can.user.change.Text.Size", Boolean.FALSE);
                        Toast.makeText(fragment.requireActivity(), "Book Text Size Change DisEnabled", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            default -> {
                SuperSettingsFragment fragment = settingsFragment;
                fragment.getClass();
                switch(position){
                    case LEFT -> {
                        fragment.viewModel.store.persistFlag("sahihalbukhri@com.nova.dance.datastore.nova.Five.open.Alarm", Boolean.TRUE);
                        Toast.makeText(fragment.requireContext(),
                                "\u062a\u0645 \u062a\u0641\u0639\u064a\u0644 \u0627\u0644\u0627\u0642\u062a\u0628\u0627\u0633\u0627\u062a",
                                Toast.LENGTH_SHORT).show();
                    }
                    case RIGHT -> {
                        // The fragment's listener must be a SuperActivity. This cast sits outside
                        // the try, so a mismatch is not caught.
                        SuperActivity activity = (SuperActivity) fragment.listener;
                        activity.getClass();
                        // Any failure while cancelling the alarm or showing the snackbar is caught
                        // and dropped, and the flag stays false because it is saved after the try.
                        // The alarm flag is read before it is saved: the store writes asynchronously.
                        try{
                            if(activity.alarmManager != null
                                    && activity.dataStoreViewModel.store.setFlagTrue("sahihalbukhri@com.nova.dance.datastore.nova.Five.open.Alarm")){
                                activity.alarmManager.cancel(activity.pendingIntent);
                                activity.dataStoreViewModel.store.persistFlag("sahihalbukhri@com.nova.dance.datastore.nova.Five.open.Alarm", Boolean.FALSE);
                                Snackbar snackbar = Snackbar.make(activity.binding.drawerLayout,
                                        "\u062a\u0645 \u0627\u064a\u0642\u0627\u0641 \u0627\u0644\u0627\u0642\u062a\u0628\u0627\u0633\u0627\u062a",
                                        Snackbar.LENGTH_SHORT);
                                snackbar.setAction("\u062a\u0641\u0639\u064a\u0644 \u0627\u0644\u0627\u0642\u062a\u0628\u0627\u0633\u0627\u062a",
                                        new SuperDrawerClickListener(activity, 1));
                                snackbar.show();
                            }
                        } catch(Exception e){
                            e.fillInStackTrace();
                        }
                        fragment.viewModel.store.persistFlag("sahihalbukhri@com.nova.dance.datastore.nova.Five.open.Alarm", Boolean.FALSE);
                    }
                }
            }
        }
    }
}
