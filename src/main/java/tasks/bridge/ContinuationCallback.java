/*
 * Finishes a coroutine by delivering its outcome to a single-value reactive observer held in an
 * AtomicResource. dispatchResult swaps the resource to DISPOSED so the observer is notified at
 * most once. It then calls onSuccess, or onError for a null result, and afterwards disposes the
 * Cancellable that was held before. handleException first offers the error to the resource through
 * tryOnError. Only if that does not take it, and the error is not a cancellation, is it passed to
 * the coroutine exception handler, with ResultSink as the last resort.
 */
package tasks.bridge;

import contexts.ContinuationRef;

import coroutines.AbstractCoroutine;
import coroutines.CoroutineUtils;

import disposables.Cancellable;

import disposal.DisposableState;

import emitters.AtomicResource;

import errors.NullErrors;

import java.util.concurrent.CancellationException;

import reactive.Resource;
import reactive.SingleObserver;

import reporting.ResultSink;

import runtime.ExceptionUtils;

public final class ContinuationCallback extends AbstractCoroutine {

    public final Resource resource;

    public ContinuationCallback(ContinuationRef ref, AtomicResource resource1) {
        super(ref, false, true);
        this.resource = resource1;
    }

    @Override
    public final void handleException(boolean cancelled, Throwable cause) {
        try {
            if (((AtomicResource) resource).tryOnError(cause)) {
                return;
            }
        } catch (Throwable suppressed) {
            // An exception thrown by tryOnError is attached to the original cause as suppressed,
            // and the cause then falls through to the handler path below.
            ExceptionUtils.addSuppressed(cause, suppressed);
        }

        if (!(cause instanceof CancellationException)) {
            try {
                CoroutineUtils.handleCoroutineException(cause);
            } catch (Throwable handlerError) {
                ExceptionUtils.addSuppressed(cause, handlerError);
                ResultSink.report(context, cause);
            }

        }
    }

    @Override
    public final void dispatchResult(Object result) {
        try {
            AtomicResource atomicResource = (AtomicResource) resource;
            Object current = atomicResource.get();
            DisposableState disposed = DisposableState.DISPOSED;

            if (current != disposed) {

                // The get above skips the write when the resource is already disposed. getAndSet
                // makes the claim atomic, so when two callers race, only the one that sees a
                // non-DISPOSED previous value notifies the observer.
                Cancellable previous = (Cancellable) atomicResource.getAndSet(disposed);

                if (previous != disposed) {

                    SingleObserver observer = atomicResource.observer;

                    try {

                        // A null result never reaches onSuccess; it is reported through onError
                        // with an exception from NullErrors instead.
                        if (result == null) {
                            observer.onError(NullErrors.create("onSuccess called with a null value."));
                        } else {
                            observer.onSuccess(result);
                        }
                    } finally {
                        // The previous Cancellable is disposed even if the observer throws; it may
                        // be null when nothing was set on the resource.
                        if (previous != null) {
                            previous.dispose();
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // Failures thrown while notifying take the same path as handleException: cancellations
            // are dropped, and everything else goes to the handler, with ResultSink used if the
            // handler itself throws.
            if (!(e instanceof CancellationException)) {
                try {
                    CoroutineUtils.handleCoroutineException(e);
                } catch (Throwable handlerError) {
                    ExceptionUtils.addSuppressed(e, handlerError);
                    ResultSink.report(context, e);
                }
            }
        }
    }

}
