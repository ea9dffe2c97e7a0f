/*
 * Runnable posted by FullscreenHelper that switches the screen between its two states based on
 * kind. Kind 0 hides the action bar, navigation bar and control views and shows the toggle button;
 * any other kind reverses that. It touches only the owner's views, so it relies on the helper's
 * handler to run it on the UI thread.
 */
package ui.fullscreen;

import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;

public final class FullscreenRunnable implements Runnable {
    public final int kind;
    public final FullscreenHelper owner;

    public FullscreenRunnable(FullscreenHelper owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                androidx.appcompat.app.ActionBar actionBar = owner.host.getSupportActionBar();
                if (actionBar != null) {
                    actionBar.hide();
                }

                View rootView = owner.rootView;
                // On API 30 and above, the insets controller hides the navigation bars and turning
                // off fitsSystemWindows lets content extend under them. Older versions use flag
                // 4871: immersive sticky, layout stable, layout hide navigation, fullscreen, hide
                // navigation and low profile.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    rootView.getWindowInsetsController().hide(WindowInsets.Type.navigationBars());
                    rootView.setFitsSystemWindows(false);
                } else {
                    rootView.setSystemUiVisibility(4871);
                }

                if (owner.hasAudio) {
                    // INVISIBLE keeps the audio panel's layout space, while GONE removes the
                    // buttons' space.
                    owner.audioPanel.setVisibility(View.INVISIBLE);
                }

                owner.topButton.setVisibility(View.GONE);
                owner.bottomButton.setVisibility(View.GONE);
                owner.toggleButton.setVisibility(View.VISIBLE);
                return;
            }
            default: {
                androidx.appcompat.app.ActionBar actionBar = owner.host.getSupportActionBar();
                if (actionBar != null) {
                    actionBar.show();
                } else {
                    Log.d("FULLSCREEN-HELPER-CLASS", "mShowPart2Runnable: action Bar IS null");
                }

                if (owner.hasAudio) {
                    owner.audioPanel.setVisibility(View.VISIBLE);
                }

                owner.bottomButton.setVisibility(View.VISIBLE);
                owner.topButton.setVisibility(View.VISIBLE);
                owner.toggleButton.setVisibility(View.GONE);

                // Only fitsSystemWindows is restored here; the navigation bar itself is shown by
                // showControls before this step is posted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    owner.rootView.setFitsSystemWindows(true);
                }
                return;
            }
        }
    }
}
