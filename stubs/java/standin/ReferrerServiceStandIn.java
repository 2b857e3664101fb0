package standin;

import android.os.Bundle;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

/** Stand-in for the Play Store's install referrer service (see README): answers the referrer it is given. */
public class ReferrerServiceStandIn extends IGetInstallReferrerService.Stub {
    private final Bundle referrer;

    public ReferrerServiceStandIn(Bundle referrer) {
        this.referrer = referrer;
    }

    @Override
    public Bundle c(Bundle request) {
        return referrer;
    }
}
