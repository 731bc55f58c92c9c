package unnamed;

/**
 * Runs one countdown step on the dialog: it calls countdownDecrement first, then
 * continueCountdown.
 */
public class InitTask2 extends BaseTask {

    public final GuessIdiomGoldDialog dialog;

    public InitTask2(GuessIdiomGoldDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        GuessIdiomGoldDialog.countdownDecrement(dialog);
        GuessIdiomGoldDialog.continueCountdown(dialog);
    }
}
