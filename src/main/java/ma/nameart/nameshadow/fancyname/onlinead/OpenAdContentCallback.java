/*
 * A full-screen callback for the app-open ad. Dismissal is routed into the failure handler, so
 * both paths clear the showing flag and the held ad, start the next fetch, and let the complete
 * listener open Aftersplash_act.
 */
package ma.nameart.nameshadow.fancyname.onlinead;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import unnamed.OpenAdCompleteListener;

/**
 * Once the app-open ad closes or fails, the next one is fetched and the splash goes on.
 */
public class OpenAdContentCallback extends FullScreenContentCallback {

    private final AppOpenManager manager;
    private final OpenAdCompleteListener completeListener;

    public OpenAdContentCallback(AppOpenManager manager, OpenAdCompleteListener completeListener) {
        this.manager = manager;
        this.completeListener = completeListener;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Null is passed because the handler never reads the error.
        onAdFailedToShowFullScreenContent(null);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AppOpenManager.isShowingAd = false;
        // The ad is dropped before the fetch, so isAdAvailable stays false until a new one loads.
        manager.appOpenAd = null;
        manager.fetchAd();
        completeListener.onComplete();
    }
}
