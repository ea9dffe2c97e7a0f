// Stand-in for Google Mobile Ads NativeAd: a loaded native ad (the stand-in loads none).
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {

    public abstract void destroy();

    public interface OnNativeAdLoadedListener {

        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
