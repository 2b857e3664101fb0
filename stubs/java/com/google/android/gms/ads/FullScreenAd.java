package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the Google Mobile Ads SDK (see README), for its app-open and interstitial ads. */
public class FullScreenAd {
    private FullScreenContentCallback callback;

    protected static <T> void load(String adUnitId, T ad, AdLoadCallback<T> callback) {
        if (!adUnitId.isEmpty()) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(ad));
        }
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        callback.onAdShowedFullScreenContent();
        callback.onAdDismissedFullScreenContent();
    }
}
