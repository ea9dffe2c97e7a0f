/*
 * Adapts a reactive Scheduler into a coroutine dispatcher. dispatch posts blocks to the scheduler,
 * and the two delayed methods schedule work after a delay in milliseconds and return a way to
 * cancel it. Two dispatchers are equal when they wrap the same scheduler instance. hashCode uses
 * that instance's identity hash so that it stays consistent with equals.
 */
package tasks.bridge;

import actions.DisposeAction;

import contexts.ContinuationRef;

import coroutines.CancellableContinuation;
import coroutines.CoroutineDispatcher;
import coroutines.DelayedDispatcher;
import coroutines.DisposableHandle;

import disposables.Cancellable;

import reactive.Scheduler;

import runnables.ResumeTask;

import java.util.concurrent.TimeUnit;

public final class HandlerDispatcher extends CoroutineDispatcher implements DelayedDispatcher {
    public static final int DEFAULT = 0;

    public final Scheduler handler;

    public HandlerDispatcher(Scheduler handler1) {
        this.handler = handler1;
    }

    @Override
    public final void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation continuation) {
        ResumeTask resumeTask = new ResumeTask(23, continuation, this);
        Cancellable cancellable = handler.schedule(resumeTask, timeMillis, TimeUnit.MILLISECONDS);
        DisposeAction disposeAction = new DisposeAction(cancellable, 14);

        // Registering the dispose action ties the scheduled resume to the continuation, so
        // cancelling the continuation also disposes the pending task.
        continuation.invokeOnCancellation(disposeAction);

    }

    @Override
    public final DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, ContinuationRef context) {
        Cancellable cancellable = handler.schedule(block, timeMillis, TimeUnit.MILLISECONDS);
        // Calling the returned handle disposes the scheduled task, so block does not run if the
        // handle is called before the delay ends.
        return () -> cancellable.dispose();
    }

    @Override
    public final void dispatch(ContinuationRef context, Runnable block) {

        handler.post(block);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof HandlerDispatcher) {
            if (((HandlerDispatcher) other).handler == handler) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(handler);
    }

    @Override
    public final String toString() {
        return handler.toString();
    }
}
