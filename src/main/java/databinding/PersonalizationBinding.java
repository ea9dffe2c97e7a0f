/*
 * Holds the root and nine child views of fragment_onbord_personalize in final fields, each set
 * once by the constructor in parameter order.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * View binding of fragment_onbord_personalize.
 */
public final class PersonalizationBinding {
    public final RelativeLayout root;
    /**
     * Only root has a widget type; the nine children are plain View, so a caller must cast before
     * using a switch, text or button method on one.
     */
    public final View layout;
    public final View modeChangeMsg;
    public final View modeSwitch;
    public final View personalEnc;
    public final View progressBar;
    public final View progressText;
    public final View realName;
    public final View startButton;
    public final View welcomeText;

    public PersonalizationBinding(RelativeLayout root, View layout, View modeChangeMsg, View modeSwitch,
                                  View personalEnc, View progressBar, View progressText, View realName,
                                  View startButton, View welcomeText) {
        this.root = root;
        this.layout = layout;
        this.modeChangeMsg = modeChangeMsg;
        this.modeSwitch = modeSwitch;
        this.personalEnc = personalEnc;
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.realName = realName;
        this.startButton = startButton;
        this.welcomeText = welcomeText;
    }
}
