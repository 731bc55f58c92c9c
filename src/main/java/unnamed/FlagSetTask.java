package unnamed;

public class FlagSetTask extends BaseTask {
    public final GuessSizeGoldDialogFragment target;

    public FlagSetTask(GuessSizeGoldDialogFragment host) {
        this.target = host;
    }

    /**
     * Closes the result dialog, a moment after a mistaken click was reported.
     */
    @Override
    public void run() {
        GuessSizeGoldDialogFragment.closeDialog(target, true);
    }
}
