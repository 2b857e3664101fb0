/*
 * Parses the ad server's JSON array into the splash's adsList with Gson, publishes the first entry
 * as GlobalClass.defaultAdUnit and the second as defaultBackupAdUnit, saves the first unit's two
 * screen flags to preferences, and then asks the splash to show its app-open ad. The response
 * listener runs on the main thread through the queue's delivery.
 */
package ma.nameart.nameshadow.fancyname;

import com.android.volley.Response;
import com.google.gson.Gson;

import org.json.JSONArray;

import ma.nameart.nameshadow.fancyname.models.Gal_PrefShar;

/**
 * The ad list: the first entry is the default unit, whose flags are saved, and the second the backup.
 */
public class AdsResponseListener implements Response.Listener<JSONArray> {

    private final Splash_act splash;

    public AdsResponseListener(Splash_act splash) {
        this.splash = splash;
    }

    @Override
    public void onResponse(JSONArray response) {
        splash.adsList = new Gson().fromJson(response.toString(), new AdsListTypeToken().getType());
        GlobalClass.defaultAdUnit = splash.adsList.get(0);
        // A list with one entry leaves the backup null, which AdPreloader.loadBackup and
        // NativeAds.load both check before loading.
        GlobalClass.defaultBackupAdUnit = splash.adsList.size() > 1 ? splash.adsList.get(1) : null;
        Gal_PrefShar prefs = Gal_PrefShar.getPrefsHelper();
        // Only the default unit's flags are stored; NativeAds.show later compares the saved value
        // with "yes".
        prefs.savePref("backpage", GlobalClass.defaultAdUnit.backpage);
        prefs.savePref("share_smallnative1", GlobalClass.defaultAdUnit.share_smallnative1);
        splash.showAppOpenAd();
    }
}
