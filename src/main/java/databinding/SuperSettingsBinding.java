/*
 * Keeps the settings screen's views in final fields: six two-state IconSwitch toggles, image links
 * for email, rating and two social accounts, and text rows for free ads, subscriptions, help, more
 * apps, privacy policy, ad removal and purchase restore. The constructor copies each parameter to
 * the field of the same name; nothing is looked up, derived or renamed, so the class carries no
 * behaviour of its own.
 */
package databinding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import com.polyak.iconswitch.IconSwitch;

/**
 * The views of fragment_super_settings, in the order the settings screen looks them up.
 */
public final class SuperSettingsBinding {
    public final NestedScrollView root;
    /**
     * Every IconSwitch field is a toggle whose listeners and saved state are set outside this
     * class.
     */
    public final IconSwitch themeSwicher;
    public final AppCompatImageView settingEmailIV;
    public final AppCompatImageView settingFacebookIV;
    public final AppCompatTextView settingFreeAdsTxt;
    public final AppCompatTextView googlePlaySubsTxt;
    public final AppCompatTextView settingHelpUsersTxt;
    public final AppCompatTextView settingMoreAppTxt;
    public final AppCompatTextView privacyPolicyTxt;
    public final AppCompatImageView settingRateIV;
    /**
     * The LinearLayout row and the text are separate fields, so a caller can act on the whole row
     * or only on its label.
     */
    public final LinearLayout removeAdsContainer;
    public final AppCompatTextView removeAdsTxt;
    public final IconSwitch removeAllBookmark;
    public final AppCompatTextView restoreUserPurchaseTxt;
    public final IconSwitch settingScreenSize;
    public final IconSwitch stopNotification;
    public final IconSwitch systemMode;
    public final IconSwitch textSize;
    public final AppCompatImageView settingTwitterIV;

    /**
     * Parameter order equals field order; many neighbours share a type, so two same-typed
     * arguments passed in swapped places still compile and end up in each other's fields.
     */
    public SuperSettingsBinding(NestedScrollView root, IconSwitch themeSwicher, AppCompatImageView settingEmailIV,
                                AppCompatImageView settingFacebookIV, AppCompatTextView settingFreeAdsTxt,
                                AppCompatTextView googlePlaySubsTxt, AppCompatTextView settingHelpUsersTxt,
                                AppCompatTextView settingMoreAppTxt, AppCompatTextView privacyPolicyTxt,
                                AppCompatImageView settingRateIV, LinearLayout removeAdsContainer,
                                AppCompatTextView removeAdsTxt, IconSwitch removeAllBookmark,
                                AppCompatTextView restoreUserPurchaseTxt, IconSwitch settingScreenSize,
                                IconSwitch stopNotification, IconSwitch systemMode,
                                IconSwitch textSize, AppCompatImageView settingTwitterIV) {
        this.root = root;
        this.themeSwicher = themeSwicher;
        this.settingEmailIV = settingEmailIV;
        this.settingFacebookIV = settingFacebookIV;
        this.settingFreeAdsTxt = settingFreeAdsTxt;
        this.googlePlaySubsTxt = googlePlaySubsTxt;
        this.settingHelpUsersTxt = settingHelpUsersTxt;
        this.settingMoreAppTxt = settingMoreAppTxt;
        this.privacyPolicyTxt = privacyPolicyTxt;
        this.settingRateIV = settingRateIV;
        this.removeAdsContainer = removeAdsContainer;
        this.removeAdsTxt = removeAdsTxt;
        this.removeAllBookmark = removeAllBookmark;
        this.restoreUserPurchaseTxt = restoreUserPurchaseTxt;
        this.settingScreenSize = settingScreenSize;
        this.stopNotification = stopNotification;
        this.systemMode = systemMode;
        this.textSize = textSize;
        this.settingTwitterIV = settingTwitterIV;
    }
}
