package app.callbacks;

import android.view.View;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKOnboarding.support.BoardingSupportFragment;

import app.profile.ProfileFragment;

/**
 * Work posted to run after a delay, by kind. Kind 22: the onboarding support page shows its exit
 * button, ten seconds after the page is shown.
 */
public final class DelayedTask implements Runnable {
    public final Object owner;
    public final int kind;

    public DelayedTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 22 -> {
                BoardingSupportFragment fragment = (BoardingSupportFragment) owner;
                // The page may be gone by then.
                if (fragment.binding != null) {
                    fragment.binding.exitButton.setVisibility(View.VISIBLE);
                }
            }
            case 24 -> {
                // Kind 24: a premium profile, once the random bars have run, shows the stored
                // reading counts.
                ProfileFragment fragment = (ProfileFragment) owner;
                if (fragment.binding != null) {
                    fragment.animateStats(true);
                }
            }
        }
    }
}
