/*
 * Acts as an RxJava function that updates DataStore. Given the current Preferences, it copies them
 * into a mutable set, writes value under key and returns that set wrapped in a Single.
 */
package edits;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

/**
 * A DataStore update that stores value under key. Kind 6 (SharedHolder.putString) stores a String.
 */
public final class PreferenceEdit implements Function {

    public final int kind;
    public final Preferences.Key key;
    public final Object value;

    public PreferenceEdit(int kind, Preferences.Key key, Object value) {
        this.kind = kind;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object apply(Object obj) {
        // Every kind, 6 included, takes the same branch. So value must be a String, or the cast
        // throws.
        switch (kind) {
            case 6:
            default: {
                // toMutablePreferences makes a copy, so the incoming Preferences object is left
                // unchanged.
                MutablePreferences editable = ((Preferences) obj).toMutablePreferences();
                editable.set(key, (String) value);
                return Single.just(editable);
            }
        }
    }
}
