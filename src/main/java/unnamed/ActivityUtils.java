/*
 * Clears the shared AppContext.pendingTask slot, so no task is left waiting to run.
 */
package unnamed;

/** The task a screen left to run after the game SDK's login. */
public class ActivityUtils {

    /** Drops the waiting task once there is nothing left to run. */
    public static void resetPending() {
        AppContext.pendingTask = null;
    }
}
