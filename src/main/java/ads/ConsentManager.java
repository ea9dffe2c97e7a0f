package ads;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Gathers the user's ad consent through UMP before ads are requested.
 */
public final class ConsentManager {

    public final Activity activity;
    public final ConsentInformation consentInformation;

    public ConsentManager(Activity activity) {
        this.activity = activity;
        this.consentInformation = UserMessagingPlatform.getConsentInformation(activity);
    }

    /**
     * Updates the consent information, shows the consent form if one is required, and then tells
     * the listener (with the form error, or null).
     */
    public void gatherConsent(ConsentForm.OnConsentFormDismissedListener listener) {
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
        consentInformation.requestConsentInfoUpdate(activity, params,
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, listener),
                listener::onConsentFormDismissed);
    }

    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }
}
