package app.preferences;

import android.app.Application;
import android.util.Log;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.datastore.preferences.rxjava3.RxPreferenceDataStoreBuilder;
import androidx.datastore.rxjava3.RxDataStore;

import edits.PreferenceEdit;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import java.util.Objects;

/**
 * Each kind gives primary and secondary a different meaning, and every method casts them to the
 * types its role expects. Calling a method meant for another kind fails with ClassCastException.
 */
public final class SharedHolder {

    /**
     * Declared volatile so that a write on one thread is seen by readers on other threads.
     */
    public static volatile SharedHolder instance;
    public final int kind;
    public Object primary;
    public Object secondary;

    public SharedHolder(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    public SharedHolder(Object secondary, Object primary, int kind) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    public SharedHolder(Application application) {
        this.kind = 0;
        this.secondary = application;
        RxDataStore<Preferences> instance = (RxDataStore<Preferences>) primary;
        if (instance == null) {
            instance = new RxPreferenceDataStoreBuilder(application, "nova_dance_sahihalbukhri_BUKTools").build();
        }
        // Logged every time this constructor runs.
        Log.d("DataStoreSingleton", "DATA STORE INSTANCE CREATED");
        this.primary = instance;
    }

    /**
     * Generic preference flag getter
     * @param key The preference key name
     * @return Boolean flag value (default: true)
     */
    public final boolean setFlagTrue(String key) {
        Preferences.Key<Boolean> preferencesKey = PreferencesKeys.booleanKey(key);

        Flowable<Preferences> preferenceSource = ((RxDataStore<Preferences>) this.primary).data();
        Single<Preferences> catchableFlow = preferenceSource.firstOrError();
        PreferenceReader preferenceReader = new PreferenceReader(preferencesKey, 2);
        Single<Object> flowMapper = catchableFlow.map(preferenceReader);
        Boolean defaultFlag = Boolean.TRUE;
        // blockingGet blocks the calling thread until the store's first value or failure arrives.
        Objects.requireNonNull(defaultFlag, "item is null");
        Single<Object> flowTransform = flowMapper.onErrorReturnItem(defaultFlag);

        Object result = flowTransform.blockingGet();
        return (Boolean) result;
    }

    /**
     * Generic preference string getter
     * @param str The preference key name
     * @return String value (the text "null" if reading fails)
     */
    public final String readString(String str) {
        Preferences.Key<String> key = PreferencesKeys.stringKey(str);
        Flowable<Preferences> preferenceSource = ((RxDataStore<Preferences>) this.primary).data();
        Single<Preferences> catchableFlow = preferenceSource.firstOrError();
        PreferenceReader preferenceReader = new PreferenceReader(key, 1);
        Single<Object> flowMapper = catchableFlow.map(preferenceReader);
        // The fallback is the four-letter text "null", not a null reference, so checking the
        // result against null never detects a failed read.
        Single<Object> flowTransform = flowMapper.onErrorReturnItem("null");
        Object result = flowTransform.blockingGet();
        return (String) result;
    }

    /**
     * Generic preference flag getter
     * @param key The preference key name
     * @return Boolean flag value (default: false)
     */
    public final boolean setFlagFalse(String key) {
        Preferences.Key<Boolean> preferencesKey = PreferencesKeys.booleanKey(key);

        Flowable<Preferences> preferenceSource = ((RxDataStore<Preferences>) this.primary).data();
        Single<Preferences> catchableFlow = preferenceSource.firstOrError();
        PreferenceReader preferenceReader = new PreferenceReader(preferencesKey, 0);
        Single<Object> flowMapper = catchableFlow.map(preferenceReader);
        Boolean defaultFlag = Boolean.FALSE;
        Objects.requireNonNull(defaultFlag, "item is null");
        Single<Object> flowTransform = flowMapper.onErrorReturnItem(defaultFlag);

        Object result = flowTransform.blockingGet();
        return (Boolean) result;
    }

    /**
     * Generic preference flag setter
     * @param key The preference key name
     * @param flag The boolean status
     */
    public final void persistFlag(String key, Boolean flag) {
        Preferences.Key<Boolean> preferencesKey = PreferencesKeys.booleanKey(key);

        PreferenceWriter writer = new PreferenceWriter(preferencesKey, flag, 1);
        ((RxDataStore<Preferences>) this.primary).updateDataAsync(writer);
    }

    /**
     * Generic preference string setter
     * @param name The preference key name
     * @param value The string to store
     */
    public final void putString(String name, String value) {
        Preferences.Key<String> key = PreferencesKeys.stringKey(name);
        ((RxDataStore<Preferences>) this.primary).updateDataAsync(new PreferenceEdit(6, key, value));
    }

    /**
     * Generic preference flag setter
     * @param key The preference key name
     * @param newFlag The boolean status
     */
    public final void saveFlag(String key, Boolean newFlag) {
        Preferences.Key<Boolean> preferencesKey = PreferencesKeys.booleanKey(key);
        ((RxDataStore<Preferences>) this.primary).updateDataAsync(new PreferenceWriter(preferencesKey, newFlag, 0));
    }
}
