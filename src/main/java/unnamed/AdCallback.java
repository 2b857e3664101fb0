package unnamed;

/**
 * Told when an interstitial is over, or when there was none to show.
 */
public interface AdCallback {
    void onAdFinished();
}
