package unnamed;

import android.os.RemoteException;

/**
 * A client of the Play Store install referrer service.
 */
public interface ReferrerClient {
    ReferrerInfo getInstallReferrer() throws RemoteException;
}
