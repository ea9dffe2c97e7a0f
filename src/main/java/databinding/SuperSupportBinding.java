/*
 * Holds the support page's views: four package buttons, their price labels, a donation progress
 * bar with its text, a message, and a share button. Buttons are stored by number and labels by
 * product word, while the constructor receives both named by colour, so it is the one place where
 * each colour is turned into both names.
 */
package databinding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

/**
 * The views of fragment_super_support. Buttons 1 to 4 are bronze, diamond, golden and special;
 * the price labels are named by the product OfferingsCallback puts in them ("three" is bronze,
 * "one" diamond, "two" golden), so each price stands beside the button that buys it.
 */
public final class SuperSupportBinding {
    public final NestedScrollView root;
    public final AppCompatButton packageButton1;
    public final AppCompatButton packageButton2;
    public final AppCompatButton packageButton3;
    public final AppCompatButton packageButton4;
    public final ProgressBar donateProgress;
    public final TextView progressText;
    public final AppCompatTextView messageText;
    public final AppCompatButton shareButton;
    /**
     * The constructor is the only place colours meet product words; a price written to the wrong
     * one of these fields would show beside another package's button.
     */
    public final AppCompatTextView threePriceText;
    public final AppCompatTextView onePriceText;
    public final AppCompatTextView twoPriceText;
    public final AppCompatTextView specialPriceText;

    /**
     * The four buttons share one type and the four icons another, so two arguments of the same
     * kind swapped by a caller still compile and land in each other's fields.
     */
    public SuperSupportBinding(NestedScrollView root, AppCompatButton bronzeButton, AppCompatButton diamondButton,
                               AppCompatButton goldenButton, AppCompatButton specialButton,
                               AppCompatImageView bronzeIcon, AppCompatImageView diamondIcon,
                               ProgressBar donateProgress, TextView progressText, AppCompatImageView goldenIcon,
                               AppCompatTextView messageText, AppCompatButton shareButton,
                               AppCompatImageView specialIcon, AppCompatTextView bronzePriceText,
                               AppCompatTextView diamondPriceText, AppCompatTextView goldenPriceText,
                               AppCompatTextView specialPriceText) {
        this.root = root;
        this.packageButton1 = bronzeButton;
        this.packageButton2 = diamondButton;
        this.packageButton3 = goldenButton;
        this.packageButton4 = specialButton;
        this.donateProgress = donateProgress;
        this.progressText = progressText;
        this.messageText = messageText;
        this.shareButton = shareButton;
        this.threePriceText = bronzePriceText;
        this.onePriceText = diamondPriceText;
        this.twoPriceText = goldenPriceText;
        this.specialPriceText = specialPriceText;
    }

    /**
     * Returns the same NestedScrollView that the public root field holds.
     */
    public NestedScrollView getRoot() {
        return root;
    }
}
