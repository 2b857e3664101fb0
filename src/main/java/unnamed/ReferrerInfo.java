package unnamed;

import android.os.Bundle;

/**
 * The install referrer service's answer.
 */
public class ReferrerInfo {

    public final Bundle bundle;

    public ReferrerInfo(Bundle bundle) {
        this.bundle = bundle;
    }
}
