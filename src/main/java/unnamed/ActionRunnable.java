/*
 * Task that advances a GoldDialogFragment3 countdown: each run calls decrementCountdown on the
 * owner and then startCountdown on the same owner.
 */
package unnamed;

public class ActionRunnable extends BaseTask {
    public final GoldDialogFragment3 owner;

    public ActionRunnable(GoldDialogFragment3 goldDialogFragment3) {
        super();
        this.owner = goldDialogFragment3;
    }

    @Override
    public void run() {
        GoldDialogFragment3.decrementCountdown(owner);
        GoldDialogFragment3.startCountdown(owner);
    }
}
