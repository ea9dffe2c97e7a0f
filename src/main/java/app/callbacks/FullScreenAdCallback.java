/*
 * Follows a full-screen ad through its lifecycle and clears the host activity's stored ad
 * reference when the ad is dismissed or fails to show. Owner's expected class depends on type.
 * Types 0 and 2 take an AdLoadCallback whose owner is a MainActivity or ReadingActivity (rewarded
 * ads). Types 1 and 3 take that activity directly (interstitials). Any other value takes a
 * SuperActivity. Interstitial dismissals also request the next interstitial when consent allows,
 * while rewarded dismissals request nothing here.
 */
package app.callbacks;

import android.media.MediaPlayer;
import android.util.Log;

import com.cyvanix.hassan.nova.sahihalbukhri.MainActivity;
import com.cyvanix.hassan.nova.sahihalbukhri.ReadingActivity;
import com.cyvanix.hassan.nova.sahihalbukhri.SuperActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenAdCallback
        extends FullScreenContentCallback {
    public final int type;
    /**
     * Declared as Object because its class varies with type; a wrong class throws
     * ClassCastException on the first event.
     */
    public final Object owner;

    public FullScreenAdCallback(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        int type = this.type;
        Object owner = this.owner;
        switch (type) {
            // Rewarded case: only the stored ad is cleared, and no reload is requested from here.
            case 0:
                ((MainActivity) ((AdLoadCallback) owner).owner).rewardedAd = null;
                Log.d("TAG", "The ad was dismissed.");
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) owner;
                mainActivity.interstitialAd = null;
                Log.d("BUKActivity", "onAdDismissedFullScreenContent");
                // A replacement interstitial is loaded only while consent permits ads.
                if (mainActivity.consentManager.canRequestAds()) {
                    mainActivity.loadInterstitialAd();
                    return;
                }
                return;
            case 2:
                ((ReadingActivity) ((AdLoadCallback) owner).owner).rewardedAd = null;
                Log.d("TAG", "The ad was dismissed.");
                return;
            case 3:
                ReadingActivity readingActivity = (ReadingActivity) owner;
                readingActivity.interstitialAd = null;
                Log.d("ReadingActivityLogs", "onAdDismissedFullScreenContent");
                if (readingActivity.consentManager.canRequestAds()) {
                    // ReadingActivity's reload method is loadInterstitial, unlike
                    // loadInterstitialAd on MainActivity and SuperActivity.
                    readingActivity.loadInterstitial();
                    return;
                }
                return;
            default:
                SuperActivity superActivity = (SuperActivity) owner;
                superActivity.interstitialAd = null;
                Log.d("SuperActivityLogs", "onAdDismissedFullScreenContent");
                if (superActivity.consentManager.canRequestAds()) {
                    superActivity.loadInterstitialAd();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        int type = this.type;
        Object owner = this.owner;
        switch (type) {
            // A failed show clears the reference just as a dismissal does, but no branch of this
            // method requests a reload, interstitial or not.
            case 0:
                ((MainActivity) ((AdLoadCallback) owner).owner).rewardedAd = null;
                Log.d("TAG", "The ad failed to show.");
                return;
            case 1:
                Log.d("BUKActivity", "onAdFailedToShowFullScreenContent");
                ((MainActivity) owner).interstitialAd = null;
                return;
            case 2:
                ((ReadingActivity) ((AdLoadCallback) owner).owner).rewardedAd = null;
                Log.d("TAG", "The ad failed to show.");
                return;
            case 3:
                Log.d("ReadingActivityLogs", "onAdFailedToShowFullScreenContent");
                ((ReadingActivity) owner).interstitialAd = null;
                return;
            default:
                Log.d("SuperActivityLogs", "onAdFailedToShowFullScreenContent");
                ((SuperActivity) owner).interstitialAd = null;
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.type) {
            case 0:
                Log.d("TAG", "The ad was shown.");
                return;
            case 1:
                Log.d("BUKActivity", "onAdShowedFullScreenContent");
                return;
            case 2:
                Log.d("TAG", "The ad was shown.");
                return;
            // Only the reading interstitial touches playback. If audio is playing when the ad
            // appears, volume is set to zero, muted becomes true, and the player is stopped.
            case 3:
                Log.d("ReadingActivityLogs", "onAdShowedFullScreenContent");
                ReadingActivity readingActivity = (ReadingActivity) this.owner;
                MediaPlayer mediaPlayer = readingActivity.mediaPlayer;
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    try {
                        MediaPlayer player = readingActivity.mediaPlayer;
                        if (player != null) {
                            player.setVolume(0.0f, 0.0f);
                            readingActivity.muted = true;
                        }
                    } catch (Exception e) {
                        // A failure while muting is caught so that stop() below still runs.
                        e.fillInStackTrace();
                    }
                    readingActivity.mediaPlayer.stop();
                    return;
                }
                return;
            default:
                Log.d("SuperActivityLogs", "onAdShowedFullScreenContent");
                return;
        }
    }
}
