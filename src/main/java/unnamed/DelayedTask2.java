/*
 * A task whose run() passes control to LuckyFlopFragment.onDelayFinished for the fragment given at
 * construction.
 */
package unnamed;

public class DelayedTask2 extends BaseTask {
    public final LuckyFlopFragment dialog;

    public DelayedTask2(LuckyFlopFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        LuckyFlopFragment.onDelayFinished(dialog);
    }
}
