package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK (see README). */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }
}
