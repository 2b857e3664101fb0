package ma.nameart.nameshadow.fancyname.onlinead;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import ma.nameart.nameshadow.fancyname.GlobalClass;

/**
 * Loads the app-open ad of the active ad unit and holds it until it is shown.
 */
public class AppOpenManager {

    public static boolean isShowingAd = false;
    public AppOpenAd appOpenAd;
    private final GlobalClass app;

    public AppOpenManager(GlobalClass app) {
        this.app = app;
        // The splash sets the active unit just after building this manager; the fetch starts then.
        new Handler(Looper.getMainLooper()).post(this::fetchAd);
    }

    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    public void fetchAd() {
        AppOpenAd.load(app, GlobalClass.activeAdUnit.appopen, new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                    }
                });
    }
}
