/*
 * Holds the state shared by one CacheWorker and up to four NetworkWorkers: two priority queues,
 * the cache, the network and a main-thread delivery. It also keeps the set of requests in flight.
 * Workers call sendRequestEvent when a request finishes, which removes that request from the set;
 * every other event is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.Cache;
import com.android.volley.ExecutorDelivery;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.ResponseDelivery;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's request queue, whose workers deliver responses on the main thread.
 */
public class HttpRequestQueue {

    /**
     * Both queues order requests by AdsListRequest.compareTo, so the lowest sequence is taken
     * first.
     */
    public final PriorityBlockingQueue<AdsListRequest> cacheQueue = new PriorityBlockingQueue<>();
    public final PriorityBlockingQueue<AdsListRequest> networkQueue = new PriorityBlockingQueue<>();
    /**
     * A HashSet is not thread-safe, so every access must synchronize on it, as sendRequestEvent
     * does.
     */
    public final Set<Request<?>> currentRequests = new HashSet<>();
    /**
     * The counter is atomic so that sequence numbers drawn from different threads never repeat.
     */
    public final AtomicInteger sequenceGenerator = new AtomicInteger();
    public final Cache cache;
    public final Network network;
    /**
     * ExecutorDelivery posts to a main-looper Handler, so every listener callback runs on the main
     * thread.
     */
    public final ResponseDelivery delivery = new ExecutorDelivery(new Handler(Looper.getMainLooper()));
    public CacheWorker cacheDispatcher;
    /**
     * The array size fixes the number of network workers; its slots stay null until they are
     * filled.
     */
    public final NetworkWorker[] networkDispatchers = new NetworkWorker[4];

    public HttpRequestQueue(Cache cache, Network network) {
        this.cache = cache;
        this.network = network;
    }

    public void sendRequestEvent(Request<?> request, int event) {
        if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
            synchronized (currentRequests) {
                currentRequests.remove(request);
            }
        }
    }
}
