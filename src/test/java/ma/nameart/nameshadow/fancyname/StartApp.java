/*
 * Launches the app's launcher activity under Robolectric with a local HTTP ad server serving
 * stubs/ads.json. It then runs the main looper until the splash starts another activity, and
 * prints that activity's component before stopping the server. The server's address comes from the
 * ad.server.url system property; if that property is unset, URI.create receives null and start
 * fails before the app is launched.
 */
package ma.nameart.nameshadow.fancyname;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.AdServerStandIn;

/** Not a test: the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Routes Robolectric's captured Log calls to standard output so the app's logging shows up
        // in the run.
        ShadowLog.stream = System.out;
        HttpServer adServer = AdServerStandIn.start(System.getProperty("ad.server.url"), Path.of("stubs/ads.json"));
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Splash_act splash = Robolectric.buildActivity(Splash_act.class, launch).setup().get();
        // Peek leaves the started intent queued, so the get on the next line can still take it.
        runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        System.out.println("The splash moved on to " + shadowOf(splash).getNextStartedActivity().getComponent());
        adServer.stop(0);
    }

    /** Runs the main looper in step with the clock until done, for 10 s at most. */
    static void runUntil(BooleanSupplier done) throws InterruptedException {
        for (int step = 0; step < 200 && !done.getAsBoolean(); step++) {
            // The real sleep gives other threads time to post their results before the looper's
            // virtual clock moves on by the same 50 ms.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
