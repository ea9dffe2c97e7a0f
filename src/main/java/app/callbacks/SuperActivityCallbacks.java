package app.callbacks;

import android.util.Log;

import com.google.android.gms.internal.consent_sdk.zzj;
import com.cyvanix.hassan.nova.sahihalbukhri.SuperActivity;

import consent.ConsentInfoResultListener;

public final class SuperActivityCallbacks implements ConsentInfoResultListener, n8.s_2, d9.d_2 {

    public final SuperActivity activity;

    public SuperActivityCallbacks(SuperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentFailure(wb.h_2 consentError) {
        SuperActivity activity = this.activity;
        if (consentError != null) {
            Log.w("SuperActivityLogs", String.format("%s: %s",
                    consentError.a, consentError.b));
        }
        if (activity.consent.canShowAds()) {
            activity.initAds();
        }
        if (((zzj) activity.consent.consentInformation).getPrivacyOptionsRequirementStatus() == wb.f_2.REQUIRED) {
            activity.invalidateOptionsMenu();
        }
    }

    @Override
    public void onUserEarnedReward(g9.b_2 rewardItem) {
        final SuperActivity activity = this.activity;
        Log.d("SuperActivityLogs", "The user earned the reward.");
        final int rewardAmount = rewardItem.getAmount();
        activity.dataStore.addReward(rewardAmount);
        activity.dataStore.store.saveBoolean("StoreConstants.ACCESS_FOUR_KEY", Boolean.TRUE);
    }

    @Override
    public void onNativeAdLoaded(d9.f_2 nativeAd) {
        final SuperActivity activity = this.activity;
        if (activity.isDestroyed()) {
            nativeAd.destroy();
        } else {
            activity.nativeAd = nativeAd;
        }
    }
}
