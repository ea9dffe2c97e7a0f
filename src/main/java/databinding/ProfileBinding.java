/*
 * Holds the profile screen's views: account controls (lock, sign-in button, email, image, name,
 * status icon) and six stat bars, each paired with a percent label. Every bar is reachable under
 * two names, and each label is stored under a book name while it arrives through a parameter named
 * after a different layout label, so the constructor alone fixes the pairing.
 */
package databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The views of fragment_profile. The six reading-stat bars are progressOne to progressSix; the
 * stat label updater (app.profile.ProgressUpdateListener) knows each bar and its label by a book
 * name: bukhari is bar one (premium_insight_buk_txt), abuDawud bar two (ten), tirmizi bar three
 * (four), muslim bar four (profit), majah bar five (events) and nisai bar six (short).
 */
public final class ProfileBinding {
    public final LinearLayout root;
    public final ImageView lockView;
    public final Button googleButton;
    public final AppCompatTextView emailText;
    public final CircleImageView profileImage;
    public final AppCompatTextView nameText;
    public final AppCompatImageView statusIcon;
    /**
     * The numbered bar fields hold the same objects as the book-named bar fields below; either
     * name reaches one bar.
     */
    public final ProgressBar progressOne;
    public final ProgressBar progressTwo;
    public final ProgressBar progressThree;
    public final ProgressBar progressFour;
    public final ProgressBar progressFive;
    public final ProgressBar progressSix;
    /**
     * Only the book names are kept for these labels; the constructor's parameter names are not
     * stored anywhere.
     */
    public final TextView bukhariPercentText;
    public final TextView abuDawudPercentText;
    public final TextView tirmiziPercentText;
    public final TextView muslimPercentText;
    public final TextView majahPercentText;
    public final TextView nisaiPercentText;
    /**
     * Setting progress on bukhariProgressBar also moves progressOne, since both fields hold the
     * same ProgressBar; the same holds for each of the six pairs.
     */
    public final ProgressBar bukhariProgressBar;
    public final ProgressBar abuDawudProgressBar;
    public final ProgressBar tirmiziProgressBar;
    public final ProgressBar muslimProgressBar;
    public final ProgressBar majahProgressBar;
    public final ProgressBar nisaiProgressBar;

    /**
     * Labels arrive in the order bukText, eventsText, fourText, profitText, shortText, tenText,
     * which is not the bar order; three of the six are TextViews and are easy to swap, so a new
     * label must be mapped by its name, not its position.
     */
    public ProfileBinding(LinearLayout root, TextView bukText, TextView eventsText, TextView fourText,
                          TextView profitText, TextView shortText, TextView tenText, ImageView lockView,
                          Button googleButton, AppCompatTextView emailText, CircleImageView profileImage,
                          AppCompatTextView nameText, AppCompatImageView statusIcon, ProgressBar progressOne,
                          ProgressBar progressTwo, ProgressBar progressThree, ProgressBar progressFour,
                          ProgressBar progressFive, ProgressBar progressSix) {
        this.root = root;
        this.lockView = lockView;
        this.googleButton = googleButton;
        this.emailText = emailText;
        this.profileImage = profileImage;
        this.nameText = nameText;
        this.statusIcon = statusIcon;
        this.progressOne = progressOne;
        this.progressTwo = progressTwo;
        this.progressThree = progressThree;
        this.progressFour = progressFour;
        this.progressFive = progressFive;
        this.progressSix = progressSix;
        this.bukhariPercentText = bukText;
        this.abuDawudPercentText = tenText;
        this.tirmiziPercentText = fourText;
        this.muslimPercentText = profitText;
        this.majahPercentText = eventsText;
        this.nisaiPercentText = shortText;
        this.bukhariProgressBar = progressOne;
        this.abuDawudProgressBar = progressTwo;
        this.tirmiziProgressBar = progressThree;
        this.muslimProgressBar = progressFour;
        this.majahProgressBar = progressFive;
        this.nisaiProgressBar = progressSix;
    }
}
