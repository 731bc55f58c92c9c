/*
 * Shows the dialog again using the event type and action stored on the fragment, so they must be
 * set before this task runs.
 */
package unnamed;

/** Shows the walk race's gold dialog that was held back while the page's state was saved. */
public class ResumeShowTask extends BaseTask {
    public final WalkGameFragment fragment;

    public ResumeShowTask(WalkGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.showGoldDialog(fragment.eventType, fragment.eventAction);
    }
}
