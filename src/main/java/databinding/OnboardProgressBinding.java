package databinding;

import android.view.View;

/**
 * View binding of fragment_onbord_progress (kind 9): the progress bar with its container and text,
 * the next button and the review pager.
 */
public final class OnboardProgressBinding {
    public final int kind;
    public final View root;
    public final View progressBar;
    public final View progressContainer;
    public final View nextButton;
    public final View reviewPager;
    public final View progressText;

    public OnboardProgressBinding(View root, View progressBar, View progressContainer, View nextButton,
                                  View reviewPager, View progressText, int kind) {
        this.kind = kind;
        this.root = root;
        this.progressBar = progressBar;
        this.progressContainer = progressContainer;
        this.nextButton = nextButton;
        this.reviewPager = reviewPager;
        this.progressText = progressText;
    }
}
