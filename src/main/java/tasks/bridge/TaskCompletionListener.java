/*
 * Resumes a cancellable coroutine continuation from either a Play services Task or a single-value
 * reactive source. A failed task resumes it with the exception passed through c_2.r. A cancelled
 * task cancels it, and a successful task resumes it with the task result. The observer callbacks
 * do the same for success and error, and the subscription's Cancellable is disposed when the
 * continuation is cancelled.
 */
package tasks.bridge;

import actions.DisposeAction;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import coroutines.CancellableContinuation;
import coroutines.Continuation;

import disposables.Cancellable;

import reactive.SingleObserver;

import results.FailureResult;

public final class TaskCompletionListener implements SingleObserver, OnCompleteListener {

    public final CancellableContinuation continuation;

    public TaskCompletionListener(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void setCancellable(Cancellable cancellable) {
        DisposeAction act = new DisposeAction(cancellable, 14);
        continuation.invokeOnCancellation(act);
    }

    @Override
    public void onComplete(Task task) {
        Exception exception = task.getException();
        Object result;

        if (exception == null) {

            // Cancellation is checked only when there is no exception, and it returns early so
            // getResult is never reached for a cancelled task.
            if (task.isCanceled()) {
                continuation.cancel(null);
                return;
            }

            result = task.getResult();

        } else {
            result = com.bumptech.glide.c_2.r(exception);
        }
        continuation.resumeWith(result);

    }

    @Override
    public void onError(Throwable e) {
        FailureResult failure = com.bumptech.glide.c_2.r(e);
        continuation.resumeWith(failure);
    }

    @Override
    public void onSuccess(Object value) {
        continuation.resumeWith(value);
    }

}
