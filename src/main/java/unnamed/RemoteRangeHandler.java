/*
 * The in-process counterpart of RemoteCallback, taking a CallRequest instead of a parcel.
 */
package unnamed;

/**
 * Handles a call about a byte range (its two ends) in this process; true when it was handled.
 */
public interface RemoteRangeHandler {
    boolean onRange(long first, long second, CallRequest request);
}
