/*
 * The Application subclass stores itself in a static in onCreate, so that Gal_PrefShar,
 * AdPreloader and NativeAds can reach a Context without one being passed in. It holds the four
 * ad-unit statics that the splash's listener fills and the ad loaders read, and it shows a
 * preloaded interstitial before a callback.
 */
package ma.nameart.nameshadow.fancyname;

import android.app.Activity;
import android.app.Application;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import ma.nameart.nameshadow.fancyname.models.OnlineAdsdata;

import unnamed.AdCallback;
import unnamed.AdPreloader;
import unnamed.HttpRequestQueue;

/**
 * The application: the shared request queue and the ad units that the ad server named.
 */
public class GlobalClass extends Application {

    private static GlobalClass instance;
    public static OnlineAdsdata activeAdUnit, defaultAdUnit, activeBackupAdUnit, defaultBackupAdUnit;
    public HttpRequestQueue requestQueue;

    /**
     * Returns null until onCreate has run.
     */
    public static GlobalClass getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public void initAds() {
        MobileAds.initialize(this);
    }

    /** Shows a preloaded interstitial (once only), then calls back; with none, calls back at once. */
    public void showInterstitialAd(Activity activity, AdCallback callback) {
        // The primary ad wins; the backup is used only when no primary has loaded.
        InterstitialAd ad = AdPreloader.primaryAd != null ? AdPreloader.primaryAd : AdPreloader.backupAd;
        if (ad == null) {
            callback.onAdFinished();
            return;
        }
        // The chosen static is cleared before show, so the same ad is never taken twice; the next
        // call falls to the other ad or to an immediate callback.
        if (ad == AdPreloader.primaryAd) {
            AdPreloader.primaryAd = null;
        } else {
            AdPreloader.backupAd = null;
        }
        // The callback fires only on dismissal, so the caller's next step waits until the ad is
        // closed.
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                callback.onAdFinished();
            }
        });
        ad.show(activity);
    }
}
