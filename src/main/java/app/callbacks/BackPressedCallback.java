package app.callbacks;

import androidx.activity.OnBackPressedCallback;

import com.cyvanix.hassan.nova.sahihalbukhri.OnboardingActivity;

/**
 * Back-press handling by kind. Kind 3 (OnboardingActivity): back does not step through the
 * onboarding pages; it leaves onboarding.
 */
public final class BackPressedCallback extends OnBackPressedCallback {

    public final int kind;
    public final Object owner;

    public BackPressedCallback(Object owner, boolean enabled, int kind) {
        super(enabled);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (kind) {
            case 3:
            default:
                ((OnboardingActivity) owner).finish();
                return;
        }
    }
}
