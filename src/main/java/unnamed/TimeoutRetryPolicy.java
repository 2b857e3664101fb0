package unnamed;

import com.android.volley.DefaultRetryPolicy;

/**
 * A request's timeout, retries and backoff.
 */
public class TimeoutRetryPolicy extends DefaultRetryPolicy {

    public TimeoutRetryPolicy(int timeoutMs, int maxRetries, float backoff) {
        super(timeoutMs, maxRetries, backoff);
    }
}
