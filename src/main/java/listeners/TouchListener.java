package listeners;

import android.view.MotionEvent;
import android.view.View;

import ui.fullscreen.FullscreenHelper;

/**
 * A touch on one of the reader's controls restarts the auto-hide countdown; the touch itself is
 * not consumed.
 */
public final class TouchListener implements View.OnTouchListener {
    public final FullscreenHelper helper;
    public final int kind;

    public TouchListener(FullscreenHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            default -> {
                if (helper.autoHide) {
                    helper.scheduleAutoHide();
                }
                return false;
            }
        }
    }
}
