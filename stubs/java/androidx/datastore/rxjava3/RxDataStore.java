// Stand-in for androidx.datastore:datastore-rxjava3 (RxDataStore): hands a served DataStore's data and updates to RxJava 3.
package androidx.datastore.rxjava3;

import androidx.datastore.core.DataStore;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Function;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.rx3.RxAwaitKt;
import kotlinx.coroutines.rx3.RxConvertKt;

public final class RxDataStore<T> {

    private final DataStore<T> delegate;
    private final CoroutineScope scope;

    private RxDataStore(DataStore<T> delegate, CoroutineScope scope) {
        this.delegate = delegate;
        this.scope = scope;
    }

    public static <T> RxDataStore<T> create(DataStore<T> delegate, CoroutineScope scope) {
        return new RxDataStore<>(delegate, scope);
    }

    /** The stored data, current value first, then every change. */
    public Flowable<T> data() {
        return RxConvertKt.asFlowable(delegate.getData(), scope.getCoroutineContext().minusKey(Job.Key));
    }

    /** Starts the update at once, in the store's scope; the Single gives the stored result. */
    public Single<T> updateDataAsync(Function<T, Single<T>> transform) {
        Function2<T, Continuation<? super T>, Object> update = (current, continuation) -> {
            try {
                return RxAwaitKt.await(transform.apply(current), continuation);
            } catch (Throwable e) {
                // A checked exception from transform reaches the Single wrapped in a
                // RuntimeException here, unlike the library, which passes it on as thrown.
                throw Exceptions.propagate(e);
            }
        };
        Deferred<T> result = BuildersKt.async(scope, SupervisorKt.SupervisorJob(null), CoroutineStart.DEFAULT,
                (coroutineScope, continuation) -> delegate.updateData(update, continuation));
        return RxConvertKt.asSingle(result, Dispatchers.getUnconfined());
    }
}
