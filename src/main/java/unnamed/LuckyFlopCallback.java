/*
 * Implemented by LuckyFlopFragment. notifyClose has an empty default body, so an implementer only
 * needs onResult and notifyTaskId.
 */
package unnamed;

/**
 * What LuckyFlopView asks of its page: show a text, such as the rules, with its title, and take
 * the task id of a tapped banner ad; hear that a result dialog closed.
 */
public interface LuckyFlopCallback {
    void onResult(String title, String content);

    void notifyTaskId(String taskId);

    /** A result dialog of the page was closed. */
    default void notifyClose() {
    }
}
