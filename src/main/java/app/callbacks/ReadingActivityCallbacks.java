package app.callbacks;

import android.content.IntentSender;
import android.util.Log;

import com.cyvanix.hassan.nova.sahihalbukhri.ReadingActivity;

import consent.ConsentInfoResultListener;

public final class ReadingActivityCallbacks implements n8.s_2, ub.b_2, ConsentInfoResultListener {
    public final ReadingActivity activity;
    public final int action;

    public ReadingActivityCallbacks(ReadingActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onConsentFailure(wb.h_2 consentError) {
        ReadingActivity activity = this.activity;
        if (consentError != null) {
            Log.w("ReadingActivityLogs", String.format("%s: %s",
                    consentError.a, consentError.b));
        }
        if (activity.adHelper.canShowAds()) {
            activity.loadAd();
        }
    }

    @Override
    public void onSuccess(Object obj) {
        final mb.a_2 appUpdateInfo = (mb.a_2) obj;
        final ReadingActivity activity = this.activity;
        switch (action) {
            default -> {
                if (appUpdateInfo.a == 3) {
                    try {
                        mb.f_2.b(appUpdateInfo, activity);
                    } catch (final IntentSender.SendIntentException exception) {
                        Log.d("ReadingActivityLogs", "onResume: " + exception.getMessage());
                    }
                }
            }
            case 1 -> {
                if (appUpdateInfo.a == 2 && appUpdateInfo.a(mb.q_2.a()) != null) {
                    try {
                        mb.f_2.b(appUpdateInfo, activity);
                    } catch (final IntentSender.SendIntentException exception) {
                        Log.d("ReadingActivityLogs", "initializeInAppUpDate: " + exception.getMessage());
                    }
                }
            }
        }
    }

    @Override
    public void onUserEarnedReward(g9.b_2 rewardItem) {
        final ReadingActivity activity = this.activity;
        Log.d("ReadingActivityLogs", "The user earned the reward.");
        final int rewardAmount = rewardItem.getAmount();
        activity.rewardHelper.addReward(rewardAmount);
    }
}
