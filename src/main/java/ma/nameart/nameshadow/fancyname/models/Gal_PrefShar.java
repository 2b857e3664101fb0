/*
 * Wraps the private "nameshadow" SharedPreferences, reached through the application instance, with
 * string reads and writes. Each getPrefsHelper call builds a new wrapper over the same file.
 */
package ma.nameart.nameshadow.fancyname.models;

import android.content.Context;
import android.content.SharedPreferences;

import ma.nameart.nameshadow.fancyname.GlobalClass;

/**
 * The app's saved settings, in the splash's SharedPreferences.
 */
public class Gal_PrefShar {

    private final SharedPreferences prefs =
            GlobalClass.getInstance().getSharedPreferences("nameshadow", Context.MODE_PRIVATE);

    public static Gal_PrefShar getPrefsHelper() {
        return new Gal_PrefShar();
    }

    public String getPref(String key) {
        // An unset key gives null.
        return prefs.getString(key, null);
    }

    public void savePref(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background.
        prefs.edit().putString(key, value).apply();
    }
}
