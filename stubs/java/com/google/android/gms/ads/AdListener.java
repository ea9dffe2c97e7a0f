// Stand-in for Google Mobile Ads AdListener: told of an ad loader's failure.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
