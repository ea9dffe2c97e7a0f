package databinding;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * View binding of fragment_onbord_walkthrough: the finish button, the next and previous arrows
 * and the question pager.
 */
public final class WalkthroughBinding {
    public final RelativeLayout root;
    public final View nextBtn;
    public final View nextButton;
    public final View pager;
    public final View preButton;

    public WalkthroughBinding(RelativeLayout root, View nextBtn, View nextButton, View pager, View preButton) {
        this.root = root;
        this.nextBtn = nextBtn;
        this.nextButton = nextButton;
        this.pager = pager;
        this.preButton = preButton;
    }
}
