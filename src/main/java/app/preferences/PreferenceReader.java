package app.preferences;

import androidx.datastore.preferences.core.Preferences;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps Preferences to the value stored under key. Any other argument, or a stored value
 * of another type, throws ClassCastException.
 */
public final class PreferenceReader implements Function {

    public final int kind;
    public final Preferences.Key key;

    public PreferenceReader(Preferences.Key key, int kind) {
        this.kind = kind;
        this.key = key;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        Preferences.Key key = this.key;
        // kind 1 reads a string value, the other kinds a boolean
        switch (kind) {
            // Kind 0 and the default branch behave the same.
            case 0:
                return (Boolean) ((Preferences) obj).get(key);
            case 1:
                return (String) ((Preferences) obj).get(key);
            default:
                Preferences prefs = (Preferences) obj;
                return (Boolean) prefs.get(key);
        }
    }
}
