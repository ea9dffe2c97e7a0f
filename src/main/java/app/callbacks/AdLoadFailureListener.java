/*
 * Gives ad loads a listener that ignores failures, since both the constructor and onAdFailedToLoad
 * have empty bodies.
 */
package app.callbacks;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdLoadFailureListener extends AdListener {
    public AdLoadFailureListener() {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
