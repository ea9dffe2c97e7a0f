package onboarding;

/**
 * Implemented by the activity that hosts the onboarding pages; the pages check their host for it.
 */
public interface OnboardingListener {

    /** The last onboarding page is done: the host shows the paywall. */
    void showPaywall();
}
