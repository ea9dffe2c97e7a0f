/*
 * Reacts to the ads SDK finishing initialization by starting the first ad loads for the activity
 * that registered it. The type given at construction picks the branch and also fixes the class
 * that target must have. Type 0 expects a MainActivity and loads a rewarded and an interstitial
 * ad. Type 1 expects a ReadingActivity and loads only a rewarded ad. Any other value expects a
 * SuperActivity and builds a native-ad loader. If type and host class do not match, a
 * ClassCastException is thrown when the callback fires.
 */
package app.callbacks;

import android.os.RemoteException;

import androidx.appcompat.app.AppCompatActivity;

import com.cyvanix.hassan.nova.sahihalbukhri.MainActivity;
import com.cyvanix.hassan.nova.sahihalbukhri.ReadingActivity;
import com.cyvanix.hassan.nova.sahihalbukhri.SuperActivity;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;


public final class ActivityAction
        implements OnInitializationCompleteListener {
    /**
     * Branch selector: only 0 and 1 are told apart, and every other value, including negatives,
     * takes the native-ad path.
     */
    public final int type;
    public final AppCompatActivity target;

    public ActivityAction(AppCompatActivity host, int type) {
        this.type = type;
        this.target = host;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        int type = this.type;
        AppCompatActivity host = this.target;
        switch (type) {
            case 0:
                MainActivity mainActivity = (MainActivity) host;
                int mainState = MainActivity.REQUEST_NONE;
                mainActivity.loadRewardedAd();
                mainActivity.loadInterstitialAd();
                return;
            case 1:
                ReadingActivity readingActivity = (ReadingActivity) host;
                int readingState = ReadingActivity.DEFAULT_FLAG;
                readingActivity.loadRewardedAd();
                return;
            default:
                SuperActivity superActivity = (SuperActivity) host;
                int superState = SuperActivity.DEFAULT_STATE;
                superActivity.getClass();
                // SuperActivityCallbacks receives the loaded native ad and AdLoadFailureListener
                // receives failures, with default NativeAdOptions. The loader is built and fired
                // in one expression, so no reference to it is kept.
                com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(superActivity, "ca-app-pub-0000000000000000/0000000000");
                SuperActivityCallbacks superActivityCallbacks = new SuperActivityCallbacks(superActivity);
                builder.forNativeAd(superActivityCallbacks);
                builder.withAdListener(new AdLoadFailureListener());
                builder.withNativeAdOptions(new com.google.android.gms.ads.nativead.NativeAdOptions.Builder().build());
                builder.build().loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
                return;
        }
    }
}
