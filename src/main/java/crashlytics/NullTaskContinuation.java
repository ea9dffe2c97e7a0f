/*
 * A Task continuation that holds a payload and whose then method always returns null.
 */
package crashlytics;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import widget.ContinuationPayload;

public final class NullTaskContinuation implements Continuation {

    public final Object payload;
    public NullTaskContinuation(Object payload) {
        this.payload = payload;
    }

    @Override
    public final Object then(Task task) {
        // Because getResult is never called, a failed source task does not make this step throw.
        return null;
    }

    public NullTaskContinuation(ContinuationPayload payload) {
        this.payload = payload;
    }
}
