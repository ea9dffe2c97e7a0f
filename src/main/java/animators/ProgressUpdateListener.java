/*
 * On each animation frame, the listener casts its owner to the fragment for its kind and writes
 * the animator's current value, followed by "%", into that fragment's progressText view.
 */
package animators;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKOnboarding.support.BoardingSupportFragment;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKOnboarding.walkthrough.PersonalizationFragment;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKSupersFragments.support.SuperSupportFragment;

/**
 * Shows an animated progress value as "n%" beside its bar, by kind: 1 the onboarding donation bar,
 * 2 the personalization bar.
 */
public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object owner;
    public final int kind;

    public ProgressUpdateListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The owner must be the fragment type its kind expects, or the cast throws
        // ClassCastException; any kind other than 1, 2 or 4 leaves the text unchanged.
        switch (kind) {
            case 1 -> {
                BoardingSupportFragment fragment = (BoardingSupportFragment) owner;
                // Concatenation formats the boxed value as it is, so an int animator at 42 shows
                // "42%" and a float one at 42 shows "42.0%".
                fragment.binding.progressText.setText(animation.getAnimatedValue() + "%");
            }
            case 2 -> {
                PersonalizationFragment fragment = (PersonalizationFragment) owner;
                ((TextView) fragment.binding.progressText).setText(animation.getAnimatedValue() + "%");
            }
            // 4: the support screen's donation bar.
            case 4 -> {
                SuperSupportFragment fragment = (SuperSupportFragment) owner;
                fragment.binding.progressText.setText(animation.getAnimatedValue() + "%");
            }
        }
    }
}
