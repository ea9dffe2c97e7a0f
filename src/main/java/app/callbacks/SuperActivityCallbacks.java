/*
 * Connects consent, rewarded-ad and native-ad callbacks to one SuperActivity. After the consent
 * form closes, it logs any error, starts ads if requests are permitted, and rebuilds the options
 * menu when privacy options are required. An earned reward stores its amount and sets a saved flag
 * to true. A loaded native ad is kept on the activity unless that activity is already destroyed.
 */
package app.callbacks;

import android.util.Log;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.cyvanix.hassan.nova.sahihalbukhri.SuperActivity;

public final class SuperActivityCallbacks implements ConsentForm.OnConsentFormDismissedListener, OnUserEarnedRewardListener, NativeAd.OnNativeAdLoadedListener {

    public final SuperActivity activity;

    public SuperActivityCallbacks(SuperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentFormDismissed(FormError consentError) {
        SuperActivity activity = this.activity;
        if (consentError != null) {
            Log.w("SuperActivityLogs", String.format("%s: %s",
                    consentError.getErrorCode(), consentError.getMessage()));
        }
        if (activity.consentManager.canRequestAds()) {
            activity.initAds();
        }
        // Invalidating makes Android rebuild the options menu, now that the REQUIRED status is
        // known.
        if (activity.consentManager.consentInformation.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
            activity.invalidateOptionsMenu();
        }
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        final SuperActivity activity = this.activity;
        Log.d("SuperActivityLogs", "The user earned the reward.");
        final int rewardAmount = rewardItem.getAmount();
        activity.dataStoreViewModel.setAtIndexFlag(rewardAmount);
        activity.dataStoreViewModel.store.saveFlag("StoreConstants.ACCESS_FOUR_KEY", Boolean.TRUE);
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        final SuperActivity activity = this.activity;
        // A destroyed activity cannot display the ad, so the ad is destroyed at once to release
        // its resources.
        if (activity.isDestroyed()) {
            nativeAd.destroy();
        } else {
            activity.nativeAd = nativeAd;
        }
    }
}
