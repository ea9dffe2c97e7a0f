package app.preferences;

import functional.Mapper;

import prefstore.EditablePreferences;
import prefstore.PreferenceKey;
import prefstore.PreferenceTransform;

import results.ImmediateResult;

public final class PreferenceWriter implements Mapper {

    public final int kind;
    public final PreferenceKey key;
    public final Boolean value;

    public PreferenceWriter(PreferenceKey key, Boolean value, int kind) {
        this.kind = kind;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        Boolean value = this.value;
        PreferenceKey key = this.key;
        // Every kind, 0 or any other, takes the same path.
        switch (kind) {
            case 0:
            default: {
                PreferenceTransform prefs = (PreferenceTransform) obj;

                // The value goes into the object from toEditable(), and that object, not obj, is
                // what the returned ImmediateResult carries.
                EditablePreferences editable = prefs.toEditable();
                editable.put(key, value);
                return new ImmediateResult(editable, 1);
            }
        }
    }
}
