package ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.cyvanix.hassan.nova.sahihalbukhri.R;

import onboarding.OnboardingListener;

import ui.fullscreen.FullscreenHelper;

/**
 * Click handlers that toggle something on their owner. Kind 10: a tap on the reader's page hides
 * the controls when they show, and shows them when hidden. Kinds 6 to 8 go on from an onboarding
 * page: 7 privacy to "about you", 8 personalization to support, 6 (the last page, features) to
 * the paywall.
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ToggleClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 6 -> ((OnboardingListener) ((Fragment) owner).requireActivity()).showPaywall();
            case 7 -> NavHostFragment.findNavController((Fragment) owner).navigate(R.id.action_privacyFragment_to_aboutUserFragment);
            case 8 -> NavHostFragment.findNavController((Fragment) owner).navigate(R.id.action_personalizationFragment_to_boardingSupportFragment);
            case 10 -> {
                FullscreenHelper helper = (FullscreenHelper) owner;
                if (helper.controlsVisible) {
                    helper.controlsVisible = false;
                    helper.handler.removeCallbacks(helper.showRunnable);
                    helper.handler.postDelayed(helper.hideRunnable, 300);
                } else {
                    helper.showControls();
                }
            }
        }
    }
}
