/*
 * The single execute method is the deferred work itself.
 */
package unnamed;

/** Work that waits for the game SDK's login, run once the account is known. */
public interface PendingTask {
    void execute();
}
