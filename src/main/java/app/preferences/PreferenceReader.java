package app.preferences;

import functional.Mapper;

import prefstore.PreferenceKey;
import prefstore.PreferenceTransform;

/**
 * Maps a PreferenceTransform to the value stored under key. Any other argument, or a stored value
 * of another type, throws ClassCastException.
 */
public final class PreferenceReader implements Mapper {

    public final int kind;
    public final PreferenceKey key;

    public PreferenceReader(PreferenceKey key, int kind) {
        this.kind = kind;
        this.key = key;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        PreferenceKey key = this.key;
        // kind 1 reads a string value, the other kinds a boolean
        switch (kind) {
            // Kind 0 and the default branch behave the same.
            case 0:
                return (Boolean) ((PreferenceTransform) obj).get(key);
            case 1:
                return (String) ((PreferenceTransform) obj).get(key);
            default:
                PreferenceTransform prefs = (PreferenceTransform) obj;
                return (Boolean) prefs.get(key);
        }
    }
}
