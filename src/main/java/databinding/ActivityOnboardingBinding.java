package databinding;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;

/**
 * View binding of activity_onboarding: the FrameLayout root and the onboarding fragment container.
 */
public final class ActivityOnboardingBinding {

    public final int kind;
    public final FrameLayout root;
    public final FragmentContainerView onboardingFragmentContainer;

    public ActivityOnboardingBinding(FrameLayout root, FragmentContainerView onboardingFragmentContainer, int kind) {
        this.kind = kind;
        this.root = root;
        this.onboardingFragmentContainer = onboardingFragmentContainer;
    }
}
