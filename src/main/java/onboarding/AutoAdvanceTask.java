package onboarding;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.cyvanix.hassan.nova.sahihalbukhri.R;

/**
 * Delayed page changes, by kind. Kind 1: the onboarding progress page goes on to the features
 * page.
 */
public final class AutoAdvanceTask implements Runnable {
    public final Object owner;
    public final int kind;

    public AutoAdvanceTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1 -> NavHostFragment.findNavController((Fragment) owner).navigate(R.id.action_userProgressFragment_to_proFeaturesFragment);
        }
    }
}
