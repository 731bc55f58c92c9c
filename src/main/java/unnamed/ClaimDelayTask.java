/*
 * When run, closes the ad of the given GuessIdiomGoldDialog through closeAdFor, passing true.
 */
package unnamed;

/** A moment after a mistaken click on the idiom result's claim button, the dialog closes. */
public class ClaimDelayTask extends BaseTask {
    public final GuessIdiomGoldDialog dialog;

    public ClaimDelayTask(GuessIdiomGoldDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        GuessIdiomGoldDialog.closeAdFor(dialog, true);
    }
}
