/*
 * Wraps a ContinuationCallback and exposes it as a CoroutineScopeRef through the handle field.
 */
package tasks.bridge;

import coroutines.CoroutineScopeRef;

public final class CoroutineHandle {

    public final CoroutineScopeRef handle;

    public CoroutineHandle(ContinuationCallback continuationCallback) {
        this.handle = continuationCallback;
    }
}
