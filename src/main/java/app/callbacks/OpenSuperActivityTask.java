/*
 * Runnable that leaves OnboardingActivity for SuperActivity: it starts SuperActivity and then
 * finishes the onboarding screen so it is removed from the back stack.
 */
package app.callbacks;

import android.content.Intent;

import com.cyvanix.hassan.nova.sahihalbukhri.OnboardingActivity;
import com.cyvanix.hassan.nova.sahihalbukhri.SuperActivity;

public final class OpenSuperActivityTask
        implements Runnable {
    public final OnboardingActivity activity;
    public final int type;

    public OpenSuperActivityTask(OnboardingActivity onboardingActivity, int type) {
        this.type = type;
        this.activity = onboardingActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // All three branches are identical, so the type value does not change what run does.
        int type = this.type;
        OnboardingActivity onboardingActivity = this.activity;
        switch (type) {
            case 0:
                int firstState = OnboardingActivity.REQUEST_NONE;
                onboardingActivity.getClass();
                // startActivity is called before finish, so the new screen is launched while the
                // onboarding context is still active.
                onboardingActivity.startActivity(new Intent(onboardingActivity, SuperActivity.class));
                onboardingActivity.finish();
                return;
            case 1:
                int secondState = OnboardingActivity.REQUEST_NONE;
                onboardingActivity.getClass();
                onboardingActivity.startActivity(new Intent(onboardingActivity, SuperActivity.class));
                onboardingActivity.finish();
                return;
            default:
                int otherState = OnboardingActivity.REQUEST_NONE;
                onboardingActivity.getClass();
                onboardingActivity.startActivity(new Intent(onboardingActivity, SuperActivity.class));
                onboardingActivity.finish();
                return;
        }
    }
}
