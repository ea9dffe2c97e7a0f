/*
 * Receives the result of an interstitial load and stores it on the requesting activity. Type 0
 * expects a MainActivity, 1 a ReadingActivity, and any other value a SuperActivity. On success the
 * ad is stored; on failure it is nulled, and no retry is requested. ReadingActivity and
 * SuperActivity have their in-progress flag (interstitialLoading, loadingAd) cleared on either
 * outcome, while no flag is touched for MainActivity. No FullScreenContentCallback is attached to
 * the loaded ad here.
 */
package app.callbacks;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.cyvanix.hassan.nova.sahihalbukhri.MainActivity;
import com.cyvanix.hassan.nova.sahihalbukhri.ReadingActivity;
import com.cyvanix.hassan.nova.sahihalbukhri.SuperActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback
        extends InterstitialAdLoadCallback {
    public final int type;
    public final AppCompatActivity owner;

    public InterstitialLoadCallback(AppCompatActivity host, int type) {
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
                Log.d("BUKActivity", message);
                ((MainActivity) host).interstitialAd = null;
                return;
            case 1:
                Log.d("ReadingActivityLogs", message);
                ReadingActivity readingActivity = (ReadingActivity) host;
                readingActivity.interstitialAd = null;
                // The flag is reset on failure as well as on success, so it is false whenever this
                // callback has finished.
                readingActivity.interstitialLoading = false;
                return;
            default:
                Log.d("SuperActivityLogs", message);
                SuperActivity superActivity = (SuperActivity) host;
                superActivity.interstitialAd = null;
                superActivity.loadingAd = false;
                return;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        // All three branches delegate to setLoadedInterstitial, which switches on type again.
        switch (this.type) {
            case 0:
                setLoadedInterstitial(ad);
                return;
            case 1:
                setLoadedInterstitial(ad);
                return;
            default:
                setLoadedInterstitial(ad);
                return;
        }
    }

    /**
     * Public, so it can also be called directly; it casts owner by type exactly as the failure
     * path does.
     */
    public final void setLoadedInterstitial(InterstitialAd ad) {
        int type = this.type;
        AppCompatActivity host = this.owner;
        switch (type) {
            case 0:
                ((MainActivity) host).interstitialAd = ad;
                Log.d("BUKActivity", "onAdLoaded");
                return;
            case 1:
                ReadingActivity readingActivity = (ReadingActivity) host;
                readingActivity.interstitialAd = ad;
                Log.d("ReadingActivityLogs", "onAdLoaded");
                readingActivity.interstitialLoading = false;
                return;
            default:
                SuperActivity superActivity = (SuperActivity) host;
                superActivity.interstitialAd = ad;
                Log.d("SuperActivityLogs", "onAdLoaded");
                superActivity.loadingAd = false;
                return;
        }
    }
}
