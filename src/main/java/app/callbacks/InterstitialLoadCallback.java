package app.callbacks;

import android.util.Log;

import com.cyvanix.hassan.nova.sahihalbukhri.MainActivity;
import com.cyvanix.hassan.nova.sahihalbukhri.ReadingActivity;
import com.cyvanix.hassan.nova.sahihalbukhri.SuperActivity;

/**
 * Result of an interstitial load. Type 0 targets MainActivity, 1 targets ReadingActivity, and any
 * other value targets SuperActivity.
 */
public final class InterstitialLoadCallback
        extends g9.d_2 {
    public final int type;
    public final h.q_2 owner;

    public InterstitialLoadCallback(h.q_2 host, int i) {
        this.type = i;
        this.owner = host;
    }

    @Override
    public final void onAdFailedToLoad(n8.n_2 loadAdError) {
        String message = loadAdError.b;
        int type = this.type;
        h.q_2 host = this.owner;
        switch (type) {
            // For MainActivity only the ad is cleared here; no interstitialLoading flag is
            // changed. No host retries a failed interstitial load here.
            case 0:
                Log.d("BUKActivity", message);
                ((MainActivity) host).interstitialAd = null;
                return;
            case 1:
                Log.d("ReadingActivityLogs", message);
                ReadingActivity readingActivity = (ReadingActivity) host;
                readingActivity.interstitialAd = null;
                readingActivity.interstitialLoading = false;
                return;
            default:
                Log.d("SuperActivityLogs", message);
                SuperActivity superActivity = (SuperActivity) host;
                superActivity.interstitialAd = null;
                superActivity.interstitialLoading = false;
                return;
        }
    }

    @Override
    public final void onAdLoaded(Object obj) {
        switch (this.type) {
            case 0:
                g9.c_2 mainAd = (g9.c_2) obj;
                setLoadedInterstitial(mainAd);
                return;
            case 1:
                g9.c_2 readingAd = (g9.c_2) obj;
                setLoadedInterstitial(readingAd);
                return;
            default:
                g9.c_2 superAd = (g9.c_2) obj;
                setLoadedInterstitial(superAd);
                return;
        }
    }

    /**
     * Stores the ad on its host. FullScreenAdCallback sets this field back to null on dismissal or
     * when the ad fails to show.
     */
    public final void setLoadedInterstitial(g9.c_2 ad) {
        int type = this.type;
        h.q_2 host = this.owner;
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
                superActivity.interstitialLoading = false;
                return;
        }
    }
}
