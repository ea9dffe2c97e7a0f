package databinding;

import android.view.View;

/**
 * View binding of an onboarding page with one content view and one button: kind 15 is
 * fragment_onbord_features (first the feature card, second the next button), kind 16 is
 * fragment_onbord_privacy (first the button, second the WebView).
 */
public final class OnboardingPageBinding {
    public final int kind;
    public final View root;
    public final View first;
    public final View second;

    public OnboardingPageBinding(View root, View first, View second, int kind) {
        this.kind = kind;
        this.root = root;
        this.first = first;
        this.second = second;
    }
}
