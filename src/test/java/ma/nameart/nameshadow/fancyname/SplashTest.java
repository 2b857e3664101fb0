/*
 * Robolectric tests of the splash. They cover the launch from the launcher intent, the install
 * referrer read through a registered Play Store service, the offline dialog, the ad-list fetch
 * from a local HTTP server into GlobalClass and preferences, the error dialog for an unusable
 * list, and the five-second hand-off to Aftersplash_act. fetchAds restarts the server on every
 * call and resets defaultAdUnit, so each wait needs a fresh response.
 */
package ma.nameart.nameshadow.fancyname;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;

import ma.nameart.nameshadow.fancyname.models.Gal_PrefShar;
import standin.AdServerStandIn;
import standin.ReferrerServiceStandIn;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer adServer;

    @After
    public void stopAdServer() {
        if (adServer != null) {
            // A zero delay stops the server at once, so no server outlives its test.
            adServer.stop(0);
        }
    }

    private Splash_act startSplash() {
        // The package's launch intent is used so that the test also checks it names Splash_act.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Splash_act.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(Splash_act.class, launch).setup().get();
    }

    /** Runs the splash until the ad list, served as adsJson, or an error is in. */
    private Splash_act fetchAds(String adsJson) throws Exception {
        // The previous server is stopped first, so the five-second test can call this once per
        // case inside its loop.
        stopAdServer();
        // The server's URL comes from the "ad.server.url" system property, and the JSON it serves
        // is written to a temp file first.
        adServer = AdServerStandIn.start(System.getProperty("ad.server.url"),
                Files.writeString(Files.createTempFile("ads", ".json"), adsJson));
        // The reset stops a unit left over from an earlier call from satisfying the wait below.
        GlobalClass.defaultAdUnit = null;
        Splash_act splash = startSplash();
        // Either outcome ends the wait: a parsed list sets defaultAdUnit in AdsResponseListener,
        // and a failed one shows AdsErrorListener's dialog.
        StartApp.runUntil(() -> GlobalClass.defaultAdUnit != null || ShadowAlertDialog.getLatestAlertDialog() != null);
        return splash;
    }

    private static String lastLog(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        // With no logs for the tag, the index is -1 and this throws.
        return logs.get(logs.size() - 1).msg;
    }

    private ComponentName installPlayStore() {
        PackageInfo playStore = new PackageInfo();
        playStore.packageName = "com.android.vending";
        playStore.versionCode = 80837300;
        ServiceInfo service = new ServiceInfo();
        service.packageName = playStore.packageName;
        // This registers the service name that the splash is expected to bind for the referrer.
        service.name = "com.google.android.finsky.externalreferrer.GetInstallReferrerService";
        playStore.services = new ServiceInfo[] {service};
        shadowOf(app.getPackageManager()).installPackage(playStore);
        return new ComponentName(service.packageName, service.name);
    }

    @Test
    public void launcherActivityStartsWithGlobalClass() {
        assertTrue(startSplash().getApplication() instanceof GlobalClass);
    }

    @Test
    public void referrerComesFromThePlayStoreService() {
        Bundle referrer = new Bundle();
        referrer.putString("install_referrer", "utm_source=test");
        // Binding to that component returns the registered service object, which answers with the
        // referrer bundle.
        shadowOf(app).setComponentNameAndServiceForBindService(installPlayStore(), new ReferrerServiceStandIn(referrer));
        Splash_act splash = startSplash();
        // Idling lets the connection callback and the referrer request run before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("utm_source=test", splash.referrerDetails.bundle.getString("install_referrer"));
    }

    @Test
    public void referrerReportsMissingServiceAndRefusedBind() {
        startSplash();
        // With no Play Store package registered, FEATURE_NOT_SUPPORTED is logged. After the
        // package is installed but declared unbindable, the next splash logs SERVICE_UNAVAILABLE.
        assertEquals("FEATURE_NOT_SUPPORTED", lastLog("urlrefferer"));
        shadowOf(app).declareComponentUnbindable(installPlayStore());
        startSplash();
        assertEquals("SERVICE_UNAVAILABLE", lastLog("urlrefferer"));
    }

    @Test
    public void offlineDialogOkClosesTheApp() {
        // With no active network, the splash is expected to show the offline dialog instead of
        // fetching the list.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Splash_act splash = startSplash();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No internet Connection", shadowOf(dialog).getTitle());
        // OK runs NoInternetOkListener's finishAffinity; the idle that follows lets the finish
        // take effect.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void adListIsFetchedAndItsUnitsAndFlagsSaved() throws Exception {
        // The path is resolved against the test's working directory.
        fetchAds(Files.readString(Path.of("stubs/ads.json")));
        assertEquals("open-main", GlobalClass.defaultAdUnit.appopen);
        assertEquals("open-backup", GlobalClass.defaultBackupAdUnit.appopen);
        assertEquals("yes", Gal_PrefShar.getPrefsHelper().getPref("backpage"));
        assertEquals("yes", Gal_PrefShar.getPrefsHelper().getPref("share_smallnative1"));
    }

    @Test
    public void packageTheServerLacksEndsInTheErrorDialog() throws Exception {
        // "{}" has no key for the app's package, unlike the JSON built below, so the fetch ends in
        // AdsErrorListener's dialog.
        fetchAds("{}");
        assertEquals("Server unavailable", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void splashMovesOnAfterFiveSecondsWithOrWithoutOpenAd() throws Exception {
        // Each case pairs an appopen id with the last AppOpenManager log expected for it; the
        // empty id is expected to leave no ad ready.
        String[][] cases = {{"open-main", "Will show ad.1"}, {"", "The app open ad is not ready yet.1"}};
        for (String[] openAd : cases) {
            // The list holds one unit, so AdsResponseListener sets defaultBackupAdUnit to null in
            // both cases.
            Splash_act splash = fetchAds("{'" + app.getPackageName() + "': [{'appopen': '" + openAd[0] + "', 'interstitial': '', 'nativead': ''}]}");
            // At 4900 ms nothing has started yet; the extra 100 ms below reaches 5000 ms, when
            // Aftersplash_act must have started.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
            assertNull(shadowOf(splash).peekNextStartedActivity());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(Aftersplash_act.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
            assertTrue(splash.isFinishing());
            assertEquals(openAd[1], lastLog("AppOpenManager"));
        }
    }

    @Test
    public void backFinishesTheSplash() {
        Splash_act splash = startSplash();
        // Back finishes the splash without waiting for the ad list or the timer.
        splash.onBackPressed();
        assertTrue(splash.isFinishing());
    }
}
