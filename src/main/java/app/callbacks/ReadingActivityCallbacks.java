/*
 * Routes three Google callbacks back into one ReadingActivity: consent-form dismissal, Play in-app
 * update info and earned rewards. Each instance holds the activity and an action code. Only
 * onSuccess reads the code, to choose between resuming an update already in progress and starting
 * a new immediate update. Consent dismissal starts ads only when the activity's consent manager
 * allows ad requests. A reward passes its amount to the activity's data store.
 */
package app.callbacks;

import android.content.IntentSender;
import android.util.Log;

import com.cyvanix.hassan.nova.sahihalbukhri.ReadingActivity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ReadingActivityCallbacks implements OnUserEarnedRewardListener, OnSuccessListener, ConsentForm.OnConsentFormDismissedListener {
    public final ReadingActivity activity;
    /**
     * Selects the onSuccess branch: 1 checks for a new, allowed immediate update, and any other
     * value resumes an update the developer already triggered.
     */
    public final int action;

    public ReadingActivityCallbacks(ReadingActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onConsentFormDismissed(FormError consentError) {
        ReadingActivity activity = this.activity;
        // A null error means the form closed without failure. Only a non-null error is logged, and
        // ads are still considered below in either case.
        if (consentError != null) {
            Log.w("ReadingActivityLogs", String.format("%s: %s",
                    consentError.getErrorCode(), consentError.getMessage()));
        }
        if (activity.consentManager.canRequestAds()) {
            activity.initMobileAds();
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // The listener is raw-typed, so the result arrives as Object and is cast to the
        // AppUpdateInfo the update task delivers.
        final AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;
        final ReadingActivity activity = this.activity;
        switch (action) {
            default -> {
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    try {
                        // 2515 is the request code the activity gets back with this flow's result.
                        // A failed launch is only logged and is not retried.
                        activity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, activity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE), 2515);
                    } catch (final IntentSender.SendIntentException exception) {
                        Log.d("ReadingActivityLogs", "onResume: " + exception.getMessage());
                    }
                }
            }
            case 1 -> {
                // Both checks are needed, because an update can be available without being allowed
                // as immediate, and then nothing is launched.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {
                    try {
                        activity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, activity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE), 2515);
                    } catch (final IntentSender.SendIntentException exception) {
                        Log.d("ReadingActivityLogs", "initializeInAppUpDate: " + exception.getMessage());
                    }
                }
            }
        }
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        final ReadingActivity activity = this.activity;
        Log.d("ReadingActivityLogs", "The user earned the reward.");
        final int rewardAmount = rewardItem.getAmount();
        // The amount reported by the ad, not a fixed value, is what gets stored.
        activity.dataStore.setAtIndexFlag(rewardAmount);
    }
}
