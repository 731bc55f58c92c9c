/*
 * Adds to AppContextHolder a static pending-task slot that any code may set and read.
 */
package unnamed;

/**
 * The game SDK's global settings under the name its login and report code uses.
 */
public class AppContext extends AppContextHolder {
    /** The task that waits for the login, if a screen left one. */
    public static PendingTask pendingTask;

    public static PendingTask getPendingTask() {
        return pendingTask;
    }
}
