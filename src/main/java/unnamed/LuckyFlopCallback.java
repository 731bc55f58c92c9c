package unnamed;

/**
 * What LuckyFlopView asks of its page: show a text, such as the rules, with its title, and take
 * the task id of a tapped banner ad.
 */
public interface LuckyFlopCallback {
    void onResult(String title, String content);

    void notifyTaskId(String taskId);
}
