package unnamed;

import android.util.Log;

/**
 * The install referrer client's log.
 */
public class ReferrerLog {

    public static void verbose(String tag, String message) {
        Log.v(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
