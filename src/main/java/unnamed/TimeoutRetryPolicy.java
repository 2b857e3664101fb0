package unnamed;

import com.android.volley.DefaultRetryPolicy;

/**
 * The request's timeout, how often it is retried, and how much each retry's timeout grows.
 */
public class TimeoutRetryPolicy extends DefaultRetryPolicy {

    public TimeoutRetryPolicy(int timeoutMs, int maxRetries, float backoff) {
        super(timeoutMs, maxRetries, backoff);
    }
}
