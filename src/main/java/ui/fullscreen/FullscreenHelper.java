/*
 * Manages fullscreen state for a web-view reading screen. The constructor sends taps on the web
 * view to ToggleClickListener and touches on the top, bottom and audio controls to one shared
 * TouchListener. A handler bound to the constructing thread's Looper posts two FullscreenRunnable
 * steps: hideRunnable enters fullscreen and showRunnable restores the bars and controls.
 * scheduleAutoHide arms a 10-second hide, showImmediately shows at once and rearms it, and
 * setAutoHideEnabled turns that timer on or off. The helper must be built on a thread with a
 * Looper, normally the UI thread.
 */
package ui.fullscreen;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.cyvanix.hassan.nova.sahihalbukhri.R;

import listeners.TouchListener;

import androidx.appcompat.app.AppCompatActivity;
import ui.ToggleClickListener;

/**
 * Utility to manage fullscreen toggling for a given root view.
 * Hides the action bar, the navigation bar and (optionally) other provided views
 * after a delay, and shows them again on demand.
 */

public final class FullscreenHelper {
    public final AppCompatActivity host;
    public final View rootView;
    public final View bottomButton, topButton;
    public final View audioPanel;
    public final boolean hasAudio;

    public final AppCompatImageView toggleButton;
    /**
     * Posted runnables run on the thread that built this helper, which is where the view changes
     * must happen.
     */
    public final Handler handler = new Handler(android.os.Looper.myLooper());
    /**
     * Kind 0 enters fullscreen; kind 1 restores the bars and controls.
     */
    public final FullscreenRunnable hideRunnable = new FullscreenRunnable(this, 0);
    public final FullscreenRunnable showRunnable = new FullscreenRunnable(this, 1);
    public boolean controlsVisible;
    public boolean autoHide;


    public FullscreenHelper(AppCompatActivity host, WebView rootView, AppCompatImageView top, AppCompatImageView bottom, LinearLayout audio, AppCompatImageView btn_toggle, boolean hasAudio) {

        // One listener instance is shared by every control view it is attached to below.
        TouchListener touchListener = new TouchListener(this, 2);
        Log.d("FULLSCREEN-HELPER-CLASS", "INIT auto full screen");
        this.host = host;
        this.rootView = rootView;
        this.audioPanel = audio;
        this.bottomButton = bottom;
        this.topButton = top;
        this.hasAudio = hasAudio;
        this.toggleButton = btn_toggle;
        controlsVisible = true;
        autoHide = true;
        rootView.setOnClickListener(new ToggleClickListener(this, 10));
        top.setOnTouchListener(touchListener);
        bottom.setOnTouchListener(touchListener);
        // The audio panel's children are looked up only when hasAudio is set, so the panel must
        // contain these ids in that case.
        if (hasAudio) {
            audio.findViewById(R.id.on_of_read).setOnTouchListener(touchListener);
            audio.findViewById(R.id.seek_prog_reading).setOnTouchListener(touchListener);
            audio.findViewById(R.id.on_off_reader_voice).setOnTouchListener(touchListener);
        }
        Log.d("FULLSCREEN-HELPER-CLASS", "HAS AUDIO PLAYER " + hasAudio);
    }


    // Hides the controls after 10 seconds when auto-hide is enabled.
    public void scheduleAutoHide() {
        if (this.autoHide) {
            // Removing first restarts the countdown, so repeated calls hide 10 seconds after the
            // last call instead of queuing several hides.
            handler.removeCallbacks(hideRunnable);
            handler.postDelayed(hideRunnable, 10000);
        }
    }

    public void showImmediately() {
        try {
            // Both pending steps are cancelled so that a queued hide cannot undo the immediate
            // show.
            handler.removeCallbacks(showRunnable);
            handler.removeCallbacks(hideRunnable);
            showRunnable.run();
            scheduleAutoHide();
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }


    public void showControls() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            rootView.getWindowInsetsController().show(WindowInsets.Type.navigationBars());
        } else {
            // 1536 is SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION (512) plus
            // SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN (1024), which clears the hide flags set on entering
            // fullscreen.
            rootView.setSystemUiVisibility(1536);
        }
        if (this.hasAudio) {
            audioPanel.setVisibility(View.VISIBLE);
        }

        topButton.setVisibility(View.VISIBLE);
        bottomButton.setVisibility(View.VISIBLE);
        toggleButton.setVisibility(View.GONE);

        controlsVisible = true;

        Log.d("FULLSCREEN-HELPER-CLASS", "toggle: SHOW ");

        // The controls show at once, and showRunnable runs 300 ms later to restore the action bar
        // and, on API 30 and above, fitsSystemWindows. A pending hide is cancelled but no new
        // auto-hide is armed.
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(showRunnable, 300);
    }

    // Enables or disables auto-hide of the controls.
    public void setAutoHideEnabled(boolean enabled) {
        // The flag is set before scheduleAutoHide because that method checks it.
        this.autoHide = enabled;
        if (enabled) {
            scheduleAutoHide();
        } else {
            handler.removeCallbacks(hideRunnable);
            showControls(); // if disabling, ensure controls visible
        }
    }
}
