/*
 * A client for the Play Store install-referrer service. The inner ServiceConnection records the
 * bound service, moves clientState between 0 and 2, and reports OK or SERVICE_DISCONNECTED to its
 * listener. getInstallReferrer sends the package name and wraps the returned Bundle. Nothing here
 * binds; a caller sets serviceConnection and binds.
 */
package unnamed;

import static com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse.*;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

/**
 * The install referrer client; clientState 0 is disconnected, 2 connected.
 */
public class ReferrerClientImpl implements ReferrerClient {

    public int clientState = 0;
    public final Context context;
    public ServiceConnection serviceConnection;
    private IGetInstallReferrerService service;

    public ReferrerClientImpl(Context context) {
        // Keeping the application context stops this client from holding on to an activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Both checks are needed because a disconnect clears service and resets the state together.
     */
    public boolean isReady() {
        return clientState == 2 && service != null;
    }

    @Override
    public ReferrerInfo getInstallReferrer() throws RemoteException {
        Bundle request = new Bundle();
        // The service is asked for the referrer of this app's own package.
        request.putString("package_name", context.getPackageName());
        return new ReferrerInfo(service.c(request));
    }

    /**
     * The class is inner, not static, so that its callbacks can write the outer service and
     * clientState.
     */
    public class ReferrerServiceConnection implements ServiceConnection {

        private final ReferrerStateListener listener;

        public ReferrerServiceConnection(ReferrerStateListener listener) {
            this.listener = listener;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = IGetInstallReferrerService.Stub.b(binder);
            clientState = 2;
            // The state is set before the listener is told, so the listener can call
            // getInstallReferrer at once.
            listener.onSetupFinished(OK);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
            clientState = 0;
            listener.onSetupFinished(SERVICE_DISCONNECTED);
        }
    }
}
