/*
 * Holds the root and the eight child views of fragment_onbord_about, each set once by the
 * constructor and never changed.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * View binding of fragment_onbord_about (kind 7): the gender chips, the name field, the Google
 * sign-in and next buttons and the progress bar.
 */
public final class AboutUserBinding {
    public final int kind;
    public final RelativeLayout root;
    public final View chipFemale;
    /**
     * chipGroup and chipGroupLayout are two separate views passed separately; like the chips they
     * are typed as plain View, so callers cast before using chip or group methods.
     */
    public final View chipGroup;
    public final View chipGroupLayout;
    public final View chipMale;
    public final View googleSignInButton;
    public final View nameInput;
    public final View nextButton;
    public final View progress;

    /**
     * kind comes last among the parameters though it is stored first; the other nine are kept in
     * the order they are passed.
     */
    public AboutUserBinding(RelativeLayout root, View chipFemale, View chipGroup, View chipGroupLayout, View chipMale,
                            View googleSignInButton, View nameInput, View nextButton, View progress, int kind) {
        this.kind = kind;
        this.root = root;
        this.chipFemale = chipFemale;
        this.chipGroup = chipGroup;
        this.chipGroupLayout = chipGroupLayout;
        this.chipMale = chipMale;
        this.googleSignInButton = googleSignInButton;
        this.nameInput = nameInput;
        this.nextButton = nextButton;
        this.progress = progress;
    }
}
