/*
 * Receives the result of a rewarded-ad load and writes it back into the requesting activity. Type
 * 0 expects owner to be a MainActivity, and every other value expects a ReadingActivity. On
 * success the ad is stored, the loading flag is cleared, and a FullScreenAdCallback is attached
 * that nulls the stored ad once it is dismissed or fails to show. On failure the ad is nulled, the
 * flag is cleared, and a new load is requested if consent still allows ads.
 */
package app.callbacks;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.cyvanix.hassan.nova.sahihalbukhri.MainActivity;
import com.cyvanix.hassan.nova.sahihalbukhri.ReadingActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class AdLoadCallback
        extends RewardedAdLoadCallback {
    public final int type;
    public final AppCompatActivity owner;

    public AdLoadCallback(AppCompatActivity host, int type) {
        this.type = type;
        this.owner = host;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        String message = loadAdError.getMessage();
        int type = this.type;
        AppCompatActivity host = this.owner;
        switch (type) {
            case 0:
                Log.i("BUKActivity", message);
                MainActivity mainActivity = (MainActivity) host;
                mainActivity.rewardedAd = null;
                // The flag is cleared before the retry so it shows that no load is in flight. Each
                // failure triggers one immediate new request while canRequestAds returns true.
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
    public final void onAdLoaded(RewardedAd ad) {
        // Both branches delegate to setLoadedAd, which switches on type again to pick the activity
        // class.
        switch (this.type) {
            case 0:
                setLoadedAd(ad);
                return;
            default:
                setLoadedAd(ad);
                return;
        }
    }

    public final void setLoadedAd(RewardedAd ad) {
        int type = this.type;
        AppCompatActivity host = this.owner;
        switch (type) {
            case 0:
                MainActivity mainActivity = (MainActivity) host;
                mainActivity.rewardedAd = ad;
                mainActivity.rewardedLoading = false;
                Log.i("BUKActivity", "onAdLoaded");
                // This callback, not the activity, is passed as owner. FullScreenAdCallback type 0
                // reaches the MainActivity through this object's owner field.
                ad.setFullScreenContentCallback(new FullScreenAdCallback(this, 0));
                return;
            default:
                ReadingActivity readingActivity = (ReadingActivity) host;
                readingActivity.rewardedAd = ad;
                readingActivity.rewardedLoading = false;
                Log.i("ReadingActivityLogs", "onAdLoaded");
                // Type 2 is FullScreenAdCallback's ReadingActivity rewarded path, which also
                // reaches the activity through this callback's owner.
                ad.setFullScreenContentCallback(new FullScreenAdCallback(this, 2));
                return;
        }
    }
}
