/*
 * Turns a DataStore Preferences snapshot into an edited copy with one boolean key set to a held
 * value, emitted as a Single for RxJava. The input snapshot itself is left as it was.
 */
package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

public final class PreferenceWriter implements Function {

    public final int kind;
    public final Preferences.Key<Boolean> key;
    public final Boolean value;

    public PreferenceWriter(Preferences.Key<Boolean> key, Boolean value, int kind) {
        this.kind = kind;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        Boolean value = this.value;
        Preferences.Key<Boolean> key = this.key;
        // Case 0 and every other kind share one branch, so kind never changes what is written.
        switch (kind) {
            case 0:
            default: {
                // Anything other than Preferences throws ClassCastException here.
                Preferences prefs = (Preferences) obj;

                // The value goes into the object from toMutablePreferences(), and that object, not
                // obj, is what the returned Single carries.
                MutablePreferences editable = prefs.toMutablePreferences();
                editable.set(key, value);
                return Single.just(editable);
            }
        }
    }
}
