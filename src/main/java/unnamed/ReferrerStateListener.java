package unnamed;

/**
 * Told how the bind to the install referrer service ended.
 */
public interface ReferrerStateListener {
    void onSetupFinished(int responseCode);
}
