package unnamed;

/**
 * Told how the bind to the install referrer service ended: 0 connected, -1 disconnected, 1 unavailable,
 * 2 not supported, 3 developer error, 4 permission error.
 */
public interface ReferrerStateListener {
    void onSetupFinished(int responseCode);
}
