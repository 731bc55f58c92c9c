/*
 * A single-method contract: handle the CallRequest locally and return true only if it was dealt
 * with.
 */
package unnamed;

/**
 * Handles a call in this process; true when it was handled.
 */
public interface CallHandler {
    boolean handle(CallRequest request);
}
