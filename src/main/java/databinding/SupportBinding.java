/*
 * Holds the support screen's views. The constructor receives each view once and stores it in a
 * final field, and getRoot returns the scroll view at the top. The four package buttons come with
 * four price labels, plus a progress bar and its text.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

/**
 * View binding of fragment_onboard_support. The price labels are named by the product that
 * OfferingsCallback puts in them: product "three" is the bronze package, "one" the diamond and
 * "two" the golden, so each price lands next to its own button.
 */
public final class SupportBinding {
    /**
     * The layout's outermost view, and the object getRoot returns.
     */
    public final NestedScrollView root;
    public final AppCompatTextView msgToDonate;
    public final AppCompatButton bronzeSkuButton;
    public final AppCompatButton diamondSkuButton;
    public final AppCompatButton goldenSkuButton;
    public final AppCompatButton specialSkuButton;
    public final ProgressBar progressBar;
    public final TextView progressText;
    public final View exitButton;
    /**
     * The price label fields are named by product number, while the constructor parameters are
     * named by colour. To link a field to its view, follow the assignments in the constructor, not
     * the order of the names.
     */
    public final AppCompatTextView threePriceText;
    public final AppCompatTextView onePriceText;
    public final AppCompatTextView twoPriceText;
    public final AppCompatTextView specialPriceText;

    /**
     * The arguments are stored as given, with no null checks. The parameter order differs from the
     * field order, so each caller must pass every view in its own slot.
     */
    public SupportBinding(NestedScrollView root, AppCompatTextView msgToDonate, AppCompatButton bronzeSkuButton,
                          AppCompatButton diamondSkuButton, AppCompatButton goldenSkuButton,
                          AppCompatButton specialSkuButton, AppCompatImageView bronzeIcon,
                          AppCompatImageView diamondIcon, ProgressBar progressBar, TextView progressText,
                          AppCompatImageView goldenIcon, AppCompatImageView specialIcon, View exitButton,
                          AppCompatTextView bronzePriceText, AppCompatTextView diamondPriceText,
                          AppCompatTextView goldenPriceText, AppCompatTextView specialPriceText) {
        this.root = root;
        this.msgToDonate = msgToDonate;
        this.bronzeSkuButton = bronzeSkuButton;
        this.diamondSkuButton = diamondSkuButton;
        this.goldenSkuButton = goldenSkuButton;
        this.specialSkuButton = specialSkuButton;
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.exitButton = exitButton;
        // These three lines link each colour to a product number. If one of them is changed, the
        // matching field name above no longer describes the view it holds.
        this.threePriceText = bronzePriceText;
        this.onePriceText = diamondPriceText;
        this.twoPriceText = goldenPriceText;
        this.specialPriceText = specialPriceText;
    }

    /**
     * Returns the root field, so repeated calls give the same object.
     */
    public NestedScrollView getRoot() {
        return root;
    }
}
