/*
 * Loads one interstitial each for the active and the backup ad unit into two statics.
 * GlobalClass.showInterstitialAd takes one of them and clears it. Loads are asynchronous: a static
 * changes only when its onAdLoaded runs, and a failed load leaves it as it was.
 */
package unnamed;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ma.nameart.nameshadow.fancyname.GlobalClass;

/**
 * Preloads the interstitials of the active and the backup ad unit.
 */
public class AdPreloader {

    public static InterstitialAd primaryAd, backupAd;

    /**
     * GlobalClass.activeAdUnit must be set before this is called; unlike loadBackup, there is no
     * null check.
     */
    public static void loadPrimary() {
        InterstitialAd.load(GlobalClass.getInstance(), GlobalClass.activeAdUnit.interstitial,
                new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        primaryAd = ad;
                    }
                });
    }

    public static void loadBackup() {
        // Without a backup unit nothing loads, and backupAd keeps any earlier ad.
        if (GlobalClass.activeBackupAdUnit != null) {
            InterstitialAd.load(GlobalClass.getInstance(), GlobalClass.activeBackupAdUnit.interstitial,
                    new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd ad) {
                            backupAd = ad;
                        }
                    });
        }
    }
}
