package unnamed;

public class TaskRunnable2 extends BaseTask {
    public final GuessSizeGoldDialogFragment owner;

    public TaskRunnable2(GuessSizeGoldDialogFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void run() {
        GuessSizeGoldDialogFragment.decrementCountdown(this.owner);
        GuessSizeGoldDialogFragment.tickCountdown(this.owner);
    }
}
