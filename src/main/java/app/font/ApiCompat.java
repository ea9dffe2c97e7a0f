/*
 * Static helpers that each forward one call to a platform object: an audio manager, a notification
 * action builder, a job builder, a layout builder or a display cutout. They hold no state, and the
 * calls can be made in any order.
 */
package app.font;

import android.app.Notification;
import android.app.job.JobInfo;
import android.media.AudioManager;
import android.net.NetworkRequest;
import android.text.StaticLayout;
import android.view.DisplayCutout;

/**
 * Thin wrappers around newer platform APIs.
 */
public abstract class ApiCompat {

    /**
     * Always asks about the music stream; no other stream can be queried through this helper.
     */
    public static int getStreamMinVolume(AudioManager am) {
        return am.getStreamMinVolume(AudioManager.STREAM_MUSIC);
    }

    public static void setSemanticAction(
            Notification.Action.Builder builder, int semanticAction) {
        builder.setSemanticAction(semanticAction);
    }


    /**
     * Passes a fixed true, so this helper can only turn the flag on, never off.
     */
    public static void setImportantWhileForeground(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }

    public static void setRequiredNetwork(
            JobInfo.Builder builder, NetworkRequest rawRequest) {
        builder.setRequiredNetwork(rawRequest);
    }

    public static void setUseLineSpacingFromFallbacks(
            StaticLayout.Builder builder, boolean useLineSpacingFromFallbacks) {
        builder.setUseLineSpacingFromFallbacks(useLineSpacingFromFallbacks);
    }

    public static void getSafeInsetBottom(DisplayCutout cutout) {
        cutout.getSafeInsetBottom();
    }

}
