package com.google.android.gms.ads.nativead;

/** Stand-in for the Google Mobile Ads SDK (see README): a native ad with no content. */
public class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
