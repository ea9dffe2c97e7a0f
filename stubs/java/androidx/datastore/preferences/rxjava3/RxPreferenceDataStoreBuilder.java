// Stand-in for androidx.datastore:datastore-preferences-rxjava3 (RxPreferenceDataStoreBuilder): builds the served preferences DataStore, wrapped as an RxDataStore.
package androidx.datastore.preferences.rxjava3;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.PreferenceDataStoreFile;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.rxjava3.RxDataStore;

import java.util.Collections;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class RxPreferenceDataStoreBuilder {

    private final Context context;
    private final String name;

    public RxPreferenceDataStoreBuilder(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    /** The store lives in files/datastore/<name>.preferences_pb. */
    public RxDataStore<Preferences> build() {
        // The scope runs on Kotlin's Dispatchers.IO, while the library's builder by default runs
        // on RxJava's Schedulers.io() turned into a coroutine dispatcher.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null)));
        DataStore<Preferences> store = PreferenceDataStoreFactory.INSTANCE.create(null, Collections.emptyList(), scope,
                () -> PreferenceDataStoreFile.preferencesDataStoreFile(context, name));
        return RxDataStore.create(store, scope);
    }
}
