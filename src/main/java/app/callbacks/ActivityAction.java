package app.callbacks;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbjb;
import com.google.android.gms.internal.ads.zzbwi;
import com.google.android.gms.internal.ads.zzcec;
import com.cyvanix.hassan.nova.sahihalbukhri.MainActivity;
import com.cyvanix.hassan.nova.sahihalbukhri.ReadingActivity;
import com.cyvanix.hassan.nova.sahihalbukhri.SuperActivity;

import v8.m0_2;

/**
 * Sets up ads for the host. Type must match the host's real class, or the cast throws
 * ClassCastException.
 */
public final class ActivityAction
        implements t8.c_2 {
    public final int type;
    public final h.q_2 target;

    public ActivityAction(h.q_2 host, int i) {
        this.type = i;
        this.target = host;
    }

    @Override // t8.c_2
    public final void a() {
        int type = this.type;
        h.q_2 host = this.target;
        switch (type) {
            case 0:
                MainActivity mainActivity = (MainActivity) host;
                int mainState = MainActivity.REQUEST_NONE;
                // The main screen preloads both rewarded and interstitial ads. The reading screen
                // preloads only rewarded.
                mainActivity.loadRewardedAd();
                mainActivity.loadInterstitialAd();
                return;
            case 1:
                ReadingActivity readingActivity = (ReadingActivity) host;
                int readingState = ReadingActivity.REQUEST_NONE;
                readingActivity.loadRewardedAd();
                return;
            default:
                SuperActivity superActivity = (SuperActivity) host;
                int superState = SuperActivity.REQUEST_NONE;
                superActivity.getClass();
                n8.e_2 builder = new n8.e_2(superActivity, "ca-app-pub-0000000000000000/0000000000");
                m0_2 internalBuilder = builder.b;
                SuperActivityCallbacks superActivityCallbacks = new SuperActivityCallbacks(superActivity);
                // Each builder step catches RemoteException on its own, so a failed step is logged
                // and the native ad request still goes out.
                try {
                    internalBuilder.zzk(new zzbwi(superActivityCallbacks));
                } catch (RemoteException e) {
                    zzcec.zzk("Failed to add google native ad listener", e);
                }
                builder.b(new AdLoadFailureListener());
                try {
                    internalBuilder.zzo(new zzbjb(4, false, -1, false, 1, null, false, 0, 0, false, 0));
                } catch (RemoteException e) {
                    zzcec.zzk("Failed to specify native ad options", e);
                }
                // The request is sent only after the listener, the failure listener and the
                // options are attached.
                builder.a().a(new n8.h_2(new n8.g_2()));
                return;
        }
    }
}
