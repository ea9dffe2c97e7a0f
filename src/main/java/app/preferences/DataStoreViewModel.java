/*
 * Gives the UI typed access to app settings and profile values held in a store taken from the
 * application object. Flags are written with saveFlag and read back through setFlagTrue or
 * setFlagFalse, so each setter and its getter must use the identical key string. Numbers are
 * parsed from stored strings. Profile strings fall back to fixed defaults when blank or the text
 * "null".
 */
package app.preferences;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;

import com.cyvanix.hassan.nova.sahihalbukhri.SahihBukApp;

public final class DataStoreViewModel extends AndroidViewModel {

    public final SharedHolder store;

    public DataStoreViewModel(Application application) {
        super(application);
        // The cast throws ClassCastException unless the application is a SahihBukApp.
        this.store = ((SahihBukApp) application).getDataManager();
        Log.d("data Store ","DanceStore INIT in ViewModel ");
    }

    public final boolean isFullScreen() {
        return store.setFlagTrue("sahihalbukhri@com.nova.dance.datastore.pref.is.Full.big.screen");
    }

    public final void setDarkTheme(boolean darkTheme) {
        store.saveFlag("sahihalbukhri@com.nova.dance.datastore.isDarkTheme",darkTheme);
    }

    public final boolean isDarkTheme() {
        // Reads the key setDarkTheme writes.
        return store.setFlagFalse("sahihalbukhri@com.nova.dance.datastore.isDarkTheme");
    }

    // The flag key is built from a base key and the index
    public final void setAtIndexFlag(int Index) {
        // Index 7 appends "7", so each index gets its own key; this class has no getter for them.
        store.saveFlag("sahihalbukhri@com.nova.dance.datastore.at0123" + Index,true);
    }

    public final void setSubscribed() {
        store.saveFlag("sahihalbukhri@com.nova.dance.datastore.super.X.nova.subs.sahihalbukhri@com.nova.dance.datastore.",true);
    }

    public final boolean isSubscribed() {
        // Must match the key in setSubscribed.
        return store.setFlagFalse("sahihalbukhri@com.nova.dance.datastore.super.X.nova.subs.sahihalbukhri@com.nova.dance.datastore.");
    }

    public final int getDonationCount() {
        int n = 0;
        try {
            n = Integer.parseInt(store.readString("net.example.app.Targeted.Donation.ACCESS_ONE_KEY"));
        } catch (Exception ignored) {
            n = 0;
        }
        return n;
    }

    public final int getIntPreference(String key) {
        int n = 0;
        try {
            n = Integer.parseInt(store.readString(key));
        } catch (NumberFormatException e){
            return n;
        }
        return n;
    }

    public final void markOnboardingDone() {
        store.saveFlag("sahihalbukhri@com.nova.dance.datastore.Have-_asd_on_or,note.I.do.no.done.X",true);
    }

    public final boolean isOnboardingDone() {
        boolean LoggedTokenPack = store.setFlagFalse("sahihalbukhri@com.nova.dance.datastore.Have-_asd_on_or,note.I.do.no.done.X");
        return LoggedTokenPack;
    }

    public final String getUserEmail() {
        String email = store.readString("ACCESS_USER_USER_EMAIL_KEY_APP");
        // Blank text or "null" with spaces around it, such as " null ", falls to the default; a
        // kept value is returned untrimmed.
        if(!email.isBlank()){
            if(!email.trim().equals("null")) return email;
        }
        return "good.muslim@jannah.faith";
    }

    public final String getUserName() {
        String name = store.readString("ACCESS_APP_USER_NAME_KEY");
        if(!name.isBlank()){
            if(!name.trim().equals("null")) return name;
        }
        return "Abdallah" ;
    }

    public final String getPersonalImageUrl() {
        String url = store.readString("ACCESS_Personal_Image_Url_KEY");
        if(!url.isBlank()){
            if(!url.trim().equals("null")) return url;
        }
        // Unlike the name and email getters, this one returns null when nothing usable is stored.
        return null;
    }

}
