/*
 * A thread that initializes the cache and then takes requests from the cache queue in sequence
 * order. A missing or expired entry passes the request on to the network queue for NetworkWorker.
 * A live entry is parsed from its stored bytes and headers, posted through the delivery, and
 * reported as finished to the request's own queue.
 */
package unnamed;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.ResponseDelivery;

import java.util.concurrent.BlockingQueue;

/**
 * Answers requests from the disk cache, else hands them to the network queue. Stops on quit and interrupt.
 */
public class CacheWorker extends Thread {

    public volatile boolean quit;
    private final BlockingQueue<AdsListRequest> cacheQueue, networkQueue;
    private final Cache cache;
    private final ResponseDelivery delivery;

    public CacheWorker(BlockingQueue<AdsListRequest> cacheQueue, BlockingQueue<AdsListRequest> networkQueue,
                       Cache cache, ResponseDelivery delivery) {
        this.cacheQueue = cacheQueue;
        this.networkQueue = networkQueue;
        this.cache = cache;
        this.delivery = delivery;
    }

    @Override
    public void run() {
        // The initialization runs on this worker thread before the first take, so the disk read is
        // kept off the main thread.
        cache.initialize();
        while (!quit) {
            try {
                // take blocks until a request arrives; an interrupt ends the wait without ending
                // the loop.
                AdsListRequest request = cacheQueue.take();
                Cache.Entry entry = cache.get(request.getCacheKey());
                if (entry == null || entry.isExpired()) {
                    networkQueue.put(request);
                } else {
                    // The delivery posts to the main thread, so listeners never run on this
                    // worker.
                    delivery.postResponse(request,
                            request.parseNetworkResponse(new NetworkResponse(entry.data, entry.responseHeaders)));
                    // The request is marked finished here only on a cache hit; a miss leaves that
                    // to NetworkWorker.
                    request.requestQueue.sendRequestEvent(request, RequestQueue.RequestEvent.REQUEST_FINISHED);
                }
            } catch (InterruptedException e) {
                // the loop ends only once quit is set
            }
        }
    }
}
