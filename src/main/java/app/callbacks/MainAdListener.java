/*
 * Serves MainActivity in two roles. As the consent-form dismissal listener, it starts ads once
 * consent allows them. As the rewarded-ad listener, it passes the reward amount to prefsViewModel.
 */
package app.callbacks;

import android.util.Log;

import com.cyvanix.hassan.nova.sahihalbukhri.MainActivity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class MainAdListener
        implements OnUserEarnedRewardListener, ConsentForm.OnConsentFormDismissedListener {
    public final MainActivity activity;

    public MainAdListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        MainActivity mainActivity = this.activity;
        // A form error is only logged as "code: message". The consent check below still runs, so
        // ads can start even after an error.
        if (formError != null) {
            int i = MainActivity.REQUEST_NONE;
            Log.w("BUKActivity", String.format("%s: %s", Integer.valueOf(formError.getErrorCode()), formError.getMessage()));
        }
        if (mainActivity.consentManager.canRequestAds()) {
            mainActivity.initAds();
        }
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        int i = MainActivity.REQUEST_NONE;
        MainActivity mainActivity = this.activity;
        mainActivity.getClass();
        Log.d("BUKActivity", "The user earned the reward.");
        // The amount is handed unchanged to setAtIndexFlag; a reward item of amount 10 passes 10.
        mainActivity.prefsViewModel.setAtIndexFlag(rewardItem.getAmount());
    }
}
