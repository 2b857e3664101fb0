/*
 * A click listener shared by the splash's offline and server-error dialogs. Any button it is
 * attached to closes the app by finishing the splash's affinity.
 */
package unnamed;

import android.content.DialogInterface;

import ma.nameart.nameshadow.fancyname.Splash_act;

/**
 * The splash dialogs' OK: closes the app.
 */
public class NoInternetOkListener implements DialogInterface.OnClickListener {

    private final Splash_act splash;

    public NoInternetOkListener(Splash_act splash) {
        this.splash = splash;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        splash.finishAffinity();
    }
}
