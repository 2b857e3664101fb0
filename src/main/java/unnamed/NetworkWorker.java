/*
 * A thread that takes requests from the network queue in sequence order and performs each one
 * through Network. It parses the result, stores the cache entry when the request allows it and the
 * parser produced one, posts the response or error through the main-thread delivery, and reports
 * the request as finished either way.
 */
package unnamed;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ResponseDelivery;
import com.android.volley.VolleyError;

import org.json.JSONArray;

import java.util.concurrent.BlockingQueue;

/**
 * Sends requests, caches what should be, delivers the response or error. Stops on quit and interrupt.
 */
public class NetworkWorker extends Thread {

    public volatile boolean quit;
    private final BlockingQueue<AdsListRequest> networkQueue;
    private final Network network;
    private final Cache cache;
    private final ResponseDelivery delivery;

    public NetworkWorker(BlockingQueue<AdsListRequest> networkQueue, Network network, Cache cache,
                         ResponseDelivery delivery) {
        this.networkQueue = networkQueue;
        this.network = network;
        this.cache = cache;
        this.delivery = delivery;
    }

    @Override
    public void run() {
        while (!quit) {
            try {
                AdsListRequest request = networkQueue.take();
                try {
                    // A transport failure throws VolleyError. A body that is not a JSON array,
                    // such as "{}", comes back as an error Response instead, with no cache entry;
                    // the delivery then routes it to the error listener.
                    Response<JSONArray> response = request.parseNetworkResponse(network.performRequest(request));
                    // Only a successful parse carries a cache entry, so failures are never cached.
                    if (request.shouldCache && response.cacheEntry != null) {
                        cache.put(request.getCacheKey(), response.cacheEntry);
                    }
                    delivery.postResponse(request, response);
                } catch (VolleyError error) {
                    delivery.postError(request, error);
                }
                // This runs after both the success and the error branch, so a completed request
                // always leaves currentRequests.
                request.requestQueue.sendRequestEvent(request, RequestQueue.RequestEvent.REQUEST_FINISHED);
            } catch (InterruptedException e) {
                // the loop ends only once quit is set
            }
        }
    }
}
