/*
 * Each run first decreases the fragment's timer, then advances its countdown.
 */
package unnamed;

public class TaskRunnable2 extends BaseTask {
    public final GuessSizeGoldDialogFragment owner;

    public TaskRunnable2(GuessSizeGoldDialogFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void run() {
        GuessSizeGoldDialogFragment.decreaseTimer(this.owner);
        GuessSizeGoldDialogFragment.countdownStep(this.owner);
    }
}
