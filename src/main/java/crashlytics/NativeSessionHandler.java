/*
 * Gives Crashlytics callers a view of a native crash component that may be set later. The
 * component sits in an AtomicReference that starts empty, so until it is set the queries return
 * the shared no-op component or false. The constructor and deferOpenSession pass actions to
 * eventSource.whenAvailable instead of calling the component directly.
 */
package crashlytics;

import android.util.Log;

import com.google.android.gms.common.internal.a0_2;

import actions.SessionAction;

import java.util.concurrent.atomic.AtomicReference;

import components.OptionalDependency;

import dependencies.LazyDependency;

import report.SessionData;

import text.ArgumentCheck;

import callback.ItemSelectCallback;

public final class NativeSessionHandler implements NativeComponent {

    public static final a0_2 noOpComponent = new a0_2();

    /**
     * Each method reads this once into a local, so its null check and its call use the same
     * component even if another thread replaces it.
     */
    public final AtomicReference<NativeComponent> nativeComponent = new AtomicReference<>(null);
    public final LazyDependency eventSource;
    /**
     * eventSource must be an OptionalDependency, or the cast below throws ClassCastException.
     */
    public NativeSessionHandler(LazyDependency eventSource) {
        this.eventSource = eventSource;
        ((OptionalDependency) eventSource).whenAvailable(new ItemSelectCallback(this, 11));
    }

    public final a0_2 getComponent(String sessionID) {
        final NativeComponent currentComponent = this.nativeComponent.get();
        return currentComponent == null ? noOpComponent : currentComponent.getComponent(sessionID);
    }

    public final boolean hasNativeComponent() {
        final NativeComponent currentComponent = this.nativeComponent.get();
        return currentComponent != null && currentComponent.hasNativeComponent();
    }

    public final boolean hasNativeComponentFor(String sessionId) {
        final NativeComponent currentNativeComponent = this.nativeComponent.get();
        return currentNativeComponent != null && currentNativeComponent.hasNativeComponentFor(sessionId);
    }
    public final void deferOpenSession(
            String sessionId,
            String generator,
            long startedAtSecs,
            SessionData crashlyticsReport) {
        String message = ArgumentCheck.concat("Deferring native open session: ", sessionId);
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        ((OptionalDependency) eventSource).whenAvailable(
                new SessionAction(sessionId, generator, startedAtSecs, crashlyticsReport, 3));
    }
}
