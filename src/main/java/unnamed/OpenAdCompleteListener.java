package unnamed;

import android.content.Intent;

import ma.nameart.nameshadow.fancyname.Aftersplash_act;
import ma.nameart.nameshadow.fancyname.Splash_act;

/**
 * The splash is done: opens Aftersplash_act and closes the splash.
 */
public class OpenAdCompleteListener {

    private final Splash_act splash;

    public OpenAdCompleteListener(Splash_act splash) {
        this.splash = splash;
    }

    public void onComplete() {
        splash.startActivity(new Intent(splash, Aftersplash_act.class));
        splash.finish();
    }
}
