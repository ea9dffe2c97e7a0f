/*
 * Turns a click on a walkthrough arrow into a page move by passing '+' or '-' to
 * WalkthroughFragment.navigatePage. A kind other than 0 or 1 does nothing.
 */
package onboarding;

import android.view.View;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKOnboarding.walkthrough.WalkthroughFragment;

/**
 * The walkthrough's arrows: kind 0 moves one question forward, kind 1 one back.
 */
public final class NavClickListener implements View.OnClickListener {
    public final WalkthroughFragment fragment;
    /**
     * Fixed per button at construction, so one class serves both arrows.
     */
    public final int kind;

    public NavClickListener(WalkthroughFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 -> WalkthroughFragment.navigatePage(fragment, '+');
            case 1 -> WalkthroughFragment.navigatePage(fragment, '-');
        }
    }
}
