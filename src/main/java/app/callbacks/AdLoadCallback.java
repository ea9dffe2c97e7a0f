package app.callbacks;

import android.util.Log;

import com.cyvanix.hassan.nova.sahihalbukhri.MainActivity;
import com.cyvanix.hassan.nova.sahihalbukhri.ReadingActivity;

/**
 * Result of a rewarded ad load. Type 0 targets MainActivity; any other value targets
 * ReadingActivity.
 */
public final class AdLoadCallback
        extends z8.b_2 {
    public final int type;
    public final h.q_2 owner;

    public AdLoadCallback(h.q_2 host, int i) {
        this.type = i;
        this.owner = host;
    }

    @Override
    public final void onAdFailedToLoad(n8.n_2 loadAdError) {
        String message = loadAdError.b;
        int type = this.type;
        h.q_2 host = this.owner;
        switch (type) {
            case 0:
                Log.i("BUKActivity", message);
                MainActivity mainActivity = (MainActivity) host;
                mainActivity.rewardedAd = null;
                // On failure the ad and the loading flag are cleared, and a new load starts at
                // once if consent allows. Repeated failures therefore retry on every callback.
                mainActivity.rewardedLoading = false;
                if (mainActivity.consentManager.canRequestAds()) {
                    mainActivity.loadRewardedAd();
                    return;
                }
                return;
            default:
                Log.i("ReadingActivityLogs", message);
                ReadingActivity readingActivity = (ReadingActivity) host;
                readingActivity.rewardedAd = null;
                readingActivity.rewardedLoading = false;
                if (readingActivity.consentManager.canRequestAds()) {
                    readingActivity.loadRewardedAd();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAdLoaded(Object obj) {
        switch (this.type) {
            case 0:
                z8.a_2 mainAd = (z8.a_2) obj;
                setLoadedAd(mainAd);
                return;
            default:
                z8.a_2 readingAd = (z8.a_2) obj;
                setLoadedAd(readingAd);
                return;
        }
    }

    public final void setLoadedAd(z8.a_2 ad) {
        int type = this.type;
        h.q_2 host = this.owner;
        switch (type) {
            case 0:
                MainActivity mainActivity = (MainActivity) host;
                mainActivity.rewardedAd = ad;
                mainActivity.rewardedLoading = false;
                Log.i("BUKActivity", "onAdLoaded");
                // The callback receives this object, not the activity, because
                // FullScreenAdCallback types 0 and 2 reach the host through its owner field.
                ad.setFullScreenContentCallback(new FullScreenAdCallback(this, 0));
                return;
            default:
                ReadingActivity readingActivity = (ReadingActivity) host;
                readingActivity.rewardedAd = ad;
                readingActivity.rewardedLoading = false;
                Log.i("ReadingActivityLogs", "onAdLoaded");
                ad.setFullScreenContentCallback(new FullScreenAdCallback(this, 2));
                return;
        }
    }
}
