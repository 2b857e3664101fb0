/*
 * Runs the launch screen: reads a saved flag, connects to the Play install referrer service,
 * checks connectivity, and either shows a no-internet dialog or, one second later, sends a GET for
 * the ad list. The referrer connection follows the same steps as the library's startConnection,
 * written out inline against ReferrerClientImpl's fields, and it reports to a listener that only
 * reads and logs the result. The ad request URL comes from the native "advertise" library plus the
 * package name. The request goes into a request queue stored on GlobalClass, which is built and
 * started on first use; responses go to AdsResponseListener and AdsErrorListener. showAppOpenAd
 * initializes and preloads ads, then after five seconds either shows the app-open ad or calls the
 * completion listener. onDestroy unbinds the referrer service if a connection was stored.
 */
package ma.nameart.nameshadow.fancyname;

import static com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse.*;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.android.installreferrer.commons.InstallReferrerCommons;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.CacheDirSupplier;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.util.ArrayList;
import java.util.List;

import ma.nameart.nameshadow.fancyname.models.OnlineAdsdata;
import ma.nameart.nameshadow.fancyname.onlinead.AppOpenManager;
import ma.nameart.nameshadow.fancyname.onlinead.OpenAdContentCallback;

import unnamed.AdPreloader;
import unnamed.AdsErrorListener;
import unnamed.AdsListRequest;
import unnamed.CacheWorker;
import unnamed.HttpRequestQueue;
import unnamed.NativeAds;
import unnamed.NetworkWorker;
import unnamed.NoInternetOkListener;
import unnamed.OpenAdCompleteListener;
import unnamed.ReferrerClient;
import unnamed.ReferrerClientImpl;
import unnamed.ReferrerInfo;
import unnamed.ReferrerStateListener;

public class Splash_act extends AppCompatActivity {
    public SharedPreferences prefs;

    /**
     * Static and set to true in onCreate; nothing in this class resets it to false.
     */
    public static boolean splashStarted = false;
    public Intent intent;

    public ReferrerClient referrerClient;
    public ReferrerInfo referrerDetails;

    public GlobalClass globalClass;
    public static AppOpenManager appOpenManager;

    /**
     * Replaced with a new empty list just before each ad-list request is sent.
     */
    public  ArrayList<OnlineAdsdata> adsList;

    /**
     * Read from the "inst" preference, and false when that key has never been written.
     */
    public boolean installed= false;

    public void onBackPressed() {
        // finishAffinity closes this activity and those below it with the same affinity, so back
        // exits the app instead of returning to an earlier screen.
        finishAffinity();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.splash_act);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        globalClass = GlobalClass.getInstance();


        splashStarted = true;
        prefs = getSharedPreferences("nameshadow", Context.MODE_PRIVATE);
        installed = prefs.getBoolean("inst", false);

        ReferrerClientImpl client = new ReferrerClientImpl(this);
        referrerClient = client;

        // On OK the listener fetches the referrer bundle and reads its fields, logging and
        // swallowing a RemoteException; every other response code is only logged.
        final ReferrerStateListener listener = new ReferrerStateListener() {

            @Override
            public void onSetupFinished(int responseCode) {
                if (responseCode == OK) {
                    try {
                        referrerDetails = referrerClient.getInstallReferrer();
                        String referrerUrl = referrerDetails.bundle.getString("install_referrer");
                        long referrerClickTime = referrerDetails.bundle.getLong("referrer_click_timestamp_seconds");
                        long appInstallTime = referrerDetails.bundle.getLong("install_begin_timestamp_seconds");
                        boolean instantExperienceLaunched = referrerDetails.bundle.getBoolean("google_play_instant");
                    } catch (RemoteException e) {
                        Log.w("urlrefferer", "REMOTE_EXCEPTION", e);
                    }
                } else if (responseCode == SERVICE_DISCONNECTED) {
                    Log.i("urlrefferer", "SERVICE_DISCONNECTED");
                } else if (responseCode == SERVICE_UNAVAILABLE) {
                    Log.i("urlrefferer", "SERVICE_UNAVAILABLE");
                } else if (responseCode == FEATURE_NOT_SUPPORTED) {
                    Log.i("urlrefferer", "FEATURE_NOT_SUPPORTED");
                } else if (responseCode == DEVELOPER_ERROR) {
                    Log.i("urlrefferer", "DEVELOPER_ERROR");
                } else if (responseCode == PERMISSION_ERROR) {
                    Log.i("urlrefferer", "PERMISSION_ERROR");
                }
            }
        };

        // Bind to the Play Store install referrer service
        connect:
        {
            // The labeled block lets the SecurityException path leave with break connect. Every
            // path reports one code to the listener right away, except a successful bind, which
            // reports nothing here and hands the listener to the ReferrerServiceConnection.
            if (client.isReady()) {
                InstallReferrerCommons.logVerbose("InstallReferrerClient", "Service connection is valid. No need to re-initialize.");
                listener.onSetupFinished(OK);
            } else {
                // As the log messages state, 1 means the client is still connecting and 3 means it
                // is closed; each failure path below resets the state to 0.
                int state = client.clientState;
                if (state == 1) {
                    InstallReferrerCommons.logWarn("InstallReferrerClient", "Client is already in the process of connecting to the service.");
                    listener.onSetupFinished(DEVELOPER_ERROR);
                } else if (state == 3) {
                    InstallReferrerCommons.logWarn("InstallReferrerClient",
                            "Client was already closed and can't be reused. Please create another instance.");
                    listener.onSetupFinished(DEVELOPER_ERROR);
                } else {
                    InstallReferrerCommons.logVerbose("InstallReferrerClient", "Starting install referrer service setup.");
                    Intent serviceIntent = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE");
                    serviceIntent.setComponent(new ComponentName("com.android.vending",
                            "com.google.android.finsky.externalreferrer.GetInstallReferrerService"));
                    // Only the first resolved service is checked, and it must belong to
                    // com.android.vending with a non-null class name.
                    List<ResolveInfo> services = client.context.getPackageManager().queryIntentServices(serviceIntent, 0);
                    ServiceInfo serviceInfo;
                    if (services != null && !services.isEmpty() && (serviceInfo = services.get(0).serviceInfo) != null) {
                        String packageName = serviceInfo.packageName;
                        String name = serviceInfo.name;
                        if ("com.android.vending".equals(packageName) && name != null) {
                            PackageManager packageManager = client.context.getPackageManager();
                            boolean playStoreCompatible;
                            try {
                                // The installed Play Store versionCode must be at least 80837300;
                                // a NameNotFoundException counts as incompatible.
                                playStoreCompatible = packageManager.getPackageInfo("com.android.vending",
                                        PackageManager.GET_META_DATA).versionCode >= 80837300;
                            } catch (PackageManager.NameNotFoundException e) {
                                playStoreCompatible = false;
                            }
                            if (playStoreCompatible) {
                                Intent bindIntent = new Intent(serviceIntent);
                                ReferrerClientImpl.ReferrerServiceConnection connection =
                                        client.new ReferrerServiceConnection(listener);
                                // The connection is stored on the client before binding so
                                // onDestroy can find it and unbind.
                                client.serviceConnection = connection;
                                boolean bound;
                                try {
                                    // BIND_AUTO_CREATE starts the service if it is not already
                                    // running.
                                    bound = client.context.bindService(bindIntent, connection, Context.BIND_AUTO_CREATE);
                                } catch (SecurityException e) {
                                    InstallReferrerCommons.logWarn("InstallReferrerClient", "No permission to connect to service.");
                                    client.clientState = 0;
                                    listener.onSetupFinished(PERMISSION_ERROR);
                                    break connect;
                                }
                                if (bound) {
                                    InstallReferrerCommons.logVerbose("InstallReferrerClient", "Service was bonded successfully.");
                                } else {
                                    InstallReferrerCommons.logWarn("InstallReferrerClient", "Connection to service is blocked.");
                                    client.clientState = 0;
                                    listener.onSetupFinished(SERVICE_UNAVAILABLE);
                                }
                            } else {
                                InstallReferrerCommons.logWarn("InstallReferrerClient",
                                        "Play Store missing or incompatible. Version 8.3.73 or later required.");
                                client.clientState = 0;
                                listener.onSetupFinished(FEATURE_NOT_SUPPORTED);
                            }
                        } else {
                            InstallReferrerCommons.logWarn("InstallReferrerClient",
                                    "Play Store missing or incompatible. Version 8.3.73 or later required.");
                            client.clientState = 0;
                            listener.onSetupFinished(FEATURE_NOT_SUPPORTED);
                        }
                    } else {
                        client.clientState = 0;
                        InstallReferrerCommons.logVerbose("InstallReferrerClient", "Install Referrer service unavailable on device.");
                        listener.onSetupFinished(FEATURE_NOT_SUPPORTED);
                    }
                }
            }
        }

        // getActiveNetworkInfo returns null when there is no active network, and that case counts
        // as disconnected.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = networkInfo != null && networkInfo.isConnected();

        if (isConnected) {
            // The Handler is tied to the main thread's looper, so the request is built and queued
            // on the main thread one second after onCreate.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    adsList = new ArrayList<>();
                    // The package name is appended to the native string with no separator, so the
                    // native value must end exactly where the package name belongs.
                    AdsListRequest jsonArrayRequest = new AdsListRequest(Request.Method.GET, GetAdvertiseURL() + getPackageName(), new AdsResponseListener(Splash_act.this), new AdsErrorListener(Splash_act.this));

                    // Each attempt gets a 20000 ms timeout, with the default retry count and
                    // backoff multiplier.
                    jsonArrayRequest.retryPolicy = new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

                    GlobalClass app = GlobalClass.getInstance();
                    // Create and start the shared request queue on first use
                    if (app.requestQueue == null) {
                        Context applicationContext = app.getApplicationContext();
                        BasicNetwork network = new BasicNetwork(new HurlStack());
                        CacheDirSupplier cacheDirSupplier = new CacheDirSupplier(applicationContext);
                        HttpRequestQueue newQueue = new HttpRequestQueue(new DiskBasedCache(cacheDirSupplier), network);
                        // These steps match RequestQueue.start(): any workers already present are
                        // stopped first, so starting never leaves two sets of dispatcher threads
                        // running.
                        CacheWorker oldCacheWorker = newQueue.cacheDispatcher;
                        if (oldCacheWorker != null) {
                            oldCacheWorker.quit = true;
                            oldCacheWorker.interrupt();
                        }
                        for (NetworkWorker worker : newQueue.networkDispatchers) {
                            if (worker != null) {
                                worker.quit = true;
                                worker.interrupt();
                            }
                        }
                        newQueue.cacheDispatcher = new CacheWorker(newQueue.cacheQueue, newQueue.networkQueue, newQueue.cache, newQueue.delivery);
                        newQueue.cacheDispatcher.start();
                        // One network worker is started for each slot in networkDispatchers, so
                        // the array length set by the queue constructor fixes the thread count.
                        for (int index = 0; index < newQueue.networkDispatchers.length; index++) {
                            NetworkWorker worker = new NetworkWorker(newQueue.networkQueue, newQueue.network, newQueue.cache, newQueue.delivery);
                            newQueue.networkDispatchers[index] = worker;
                            worker.start();
                        }
                        app.requestQueue = newQueue;
                    }
                    HttpRequestQueue queue = app.requestQueue;
                    // These steps match RequestQueue.add(): attach the queue, track the request
                    // under the currentRequests lock, give it an increasing sequence number for
                    // ordering, then mark it and announce it as queued.
                    jsonArrayRequest.requestQueue = queue;
                    synchronized (queue.currentRequests) {
                        queue.currentRequests.add(jsonArrayRequest);
                    }
                    jsonArrayRequest.sequence = queue.sequenceGenerator.incrementAndGet();
                    jsonArrayRequest.addMarker("add-to-queue");
                    queue.sendRequestEvent(jsonArrayRequest, RequestQueue.RequestEvent.REQUEST_QUEUED);
                    // Requests that are not cacheable go straight to the network workers;
                    // cacheable ones pass through the cache worker first.
                    if (!jsonArrayRequest.shouldCache) {
                        queue.networkQueue.add(jsonArrayRequest);
                    } else {
                        queue.cacheQueue.add(jsonArrayRequest);
                    }
                }
            },1000);
        } else{
            // Any exception while building or showing the dialog is ignored, which leaves the
            // splash screen up with no dialog.
            try{
            AlertDialog alertDialog = new AlertDialog.Builder(Splash_act.this).create();
            alertDialog.setTitle("No internet Connection");
            alertDialog.setMessage("Please turn on internet connection to continue");
            // The OK handler receives this activity, so what happens after dismissal is decided in
            // NoInternetOkListener.
            alertDialog.setButton("OK", new NoInternetOkListener(this));
            alertDialog.show();
            }catch (Exception e){

            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The cast holds because onCreate always assigns a ReferrerClientImpl, and unbinding
        // happens only if a connection object was stored.
        ReferrerClientImpl client = (ReferrerClientImpl) referrerClient;
        if (client.serviceConnection != null) {
            client.context.unbindService(client.serviceConnection);
        }
    }

    static {
        // Runs once when the class is initialized, before any call to GetAdvertiseURL; if the
        // library is missing, UnsatisfiedLinkError is thrown at that point.
        System.loadLibrary("advertise");
    }

    /**
     * Native method of the app's library "advertise", loaded above before the first call.
     */
    public static native String GetAdvertiseURL();

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Each call replaces the static AppOpenManager, resets the active ad units to their defaults
     * and starts primary and backup preloads, then decides five seconds later whether to show the
     * app-open ad.
     */
    public void showAppOpenAd() {
        Log.d("openad","loading...0");

        appOpenManager = new AppOpenManager(GlobalClass.getInstance());
        globalClass.initAds();

        // Switches the primary and backup units back to their default values before anything is
        // preloaded.
        GlobalClass.activeAdUnit = GlobalClass.defaultAdUnit;
        GlobalClass.activeBackupAdUnit = GlobalClass.defaultBackupAdUnit;

        AdPreloader.loadPrimary();
        AdPreloader.loadBackup();

        NativeAds.loadPrimary();
        NativeAds.loadBackup();


        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                OpenAdCompleteListener completeListener = new OpenAdCompleteListener(Splash_act.this);
                // While another app-open ad is showing, this branch neither shows an ad nor calls
                // the completion listener.
                if (AppOpenManager.isShowingAd) {
                    Log.d("AppOpenManager", "The app open ad is already showing.1");
                } else if (!appOpenManager.isAdAvailable()) {
                    Log.d("AppOpenManager", "The app open ad is not ready yet.1");
                    // With no ad ready, the completion listener runs at once, and a fetch is
                    // started so an ad can be ready on a later launch.
                    completeListener.onComplete();
                    appOpenManager.fetchAd();
                } else {
                    Log.d("AppOpenManager", "Will show ad.1");
                    // The flag is set before show() so that any other check made during the show
                    // sees an ad already in progress.
                    AppOpenManager.isShowingAd = true;
                    // The content callback gets both the manager and the completion listener, so
                    // completion runs from the ad's full-screen events and not right away.
                    appOpenManager.appOpenAd.setFullScreenContentCallback(new OpenAdContentCallback(appOpenManager, completeListener));
                    appOpenManager.appOpenAd.show(Splash_act.this);
                }

            }
        }, 5000);

    }

























}
