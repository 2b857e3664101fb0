/*
 * A Volley error listener for the ad-list request. It logs the error with its stack trace, then
 * shows an alert whose OK button runs NoInternetOkListener, which finishes the splash along with
 * the activities in its task that share its affinity.
 */
package unnamed;

import android.app.AlertDialog;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import ma.nameart.nameshadow.fancyname.Splash_act;

/**
 * A failed ad-list fetch is logged and told in a dialog whose OK closes the app.
 */
public class AdsErrorListener implements Response.ErrorListener {

    private final Splash_act splash;

    public AdsErrorListener(Splash_act splash) {
        this.splash = splash;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("AdsErrorListener", "The ad list could not be fetched", error);
        // The dialog is built on the splash, so the splash must still be alive when the error is
        // delivered.
        AlertDialog alertDialog = new AlertDialog.Builder(splash).create();
        alertDialog.setTitle("Server unavailable");
        alertDialog.setMessage("Please try again later");
        alertDialog.setButton("OK", new NoInternetOkListener(splash));
        alertDialog.show();
    }
}
