package onboarding;

/**
 * Implemented by the screen that owns a WalkthroughAdapter.
 */
public interface WalkthroughListener {
}
