/*
 * Keeps at most one loaded native ad per unit in two statics. loadPrimary and loadBackup start an
 * asynchronous AdLoader for the active or the backup unit. show puts an ad into a frame only when
 * the screen's saved flag is "yes".
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import ma.nameart.nameshadow.fancyname.GlobalClass;
import ma.nameart.nameshadow.fancyname.models.Gal_PrefShar;
import ma.nameart.nameshadow.fancyname.models.OnlineAdsdata;

/**
 * Loads a native ad for the active and the backup unit; show() puts one into a screen whose flag is "yes".
 */
public class NativeAds {

    private static NativeAd primaryAd, backupAd;

    public static void loadPrimary() {
        // AdLoader calls the lambda on load; a failed load leaves the field unchanged.
        load(GlobalClass.activeAdUnit, ad -> primaryAd = ad);
    }

    public static void loadBackup() {
        load(GlobalClass.activeBackupAdUnit, ad -> backupAd = ad);
    }

    private static void load(OnlineAdsdata unit, NativeAd.OnNativeAdLoadedListener listener) {
        // A null unit, for example a list with no backup entry, loads nothing.
        if (unit != null) {
            new AdLoader.Builder(GlobalClass.getInstance(), unit.nativead).forNativeAd(listener).build()
                    .loadAd(new AdRequest.Builder().build());
        }
    }

    public static void show(Activity activity, String key, FrameLayout frame, View placeholder) {
        // The primary ad wins; the backup is used only when no primary has loaded.
        NativeAd ad = primaryAd != null ? primaryAd : backupAd;
        // "yes".equals also handles a key that was never saved: null fails the test and the frame
        // is hidden.
        if (ad != null && "yes".equals(Gal_PrefShar.getPrefsHelper().getPref(key))) {
            NativeAdView adView = new NativeAdView(activity);
            // The ad is not cleared after use, so the next screen can show the same ad again.
            adView.setNativeAd(ad);
            frame.addView(adView);
        } else {
            frame.setVisibility(View.GONE);
        }
        // The placeholder is hidden in both branches.
        placeholder.setVisibility(View.GONE);
    }
}
