/*
 * A JsonArrayRequest for the ad list. Its retry policy, priority sequence, cache flag and owning
 * queue are public fields that callers set and that CacheWorker and NetworkWorker read. Results go
 * to the listener and error listener given to the constructor.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.JsonArrayRequest;

import org.json.JSONArray;

/**
 * The request for the ad list, a JSON array. The queue and the network read its public fields.
 */
public class AdsListRequest extends JsonArrayRequest {

    public RetryPolicy retryPolicy = new DefaultRetryPolicy();
    public int sequence;
    public boolean shouldCache = true;
    public HttpRequestQueue requestQueue;

    public AdsListRequest(int method, String url, Response.Listener<JSONArray> listener,
                          Response.ErrorListener errorListener) {
        // A null request body means no JSON is sent with the request.
        super(method, url, null, listener, errorListener);
    }

    @Override
    public RetryPolicy getRetryPolicy() {
        return retryPolicy;
    }

    @Override
    public Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
        // This is made public so the workers can turn a NetworkResponse or a cached entry into the
        // parsed array; the parsing itself is the superclass's.
        return super.parseNetworkResponse(response);
    }

    @Override
    public int compareTo(Request<JSONArray> other) {
        // A PriorityBlockingQueue puts the lower sequence first: for sequences 3 and 7, 3 minus 7
        // is -4, so request 3 is taken first.
        return sequence - ((AdsListRequest) other).sequence;
    }
}
