/*
 * Task that, when run, asks the SquareLotteryFragment to show its gift tips.
 */
package unnamed;

public class IdTaskRunnable extends BaseTask {
    public final SquareLotteryFragment presenter;

    public IdTaskRunnable(SquareLotteryFragment presenter) {
        this.presenter=presenter;
    }

    @Override
    public void run() {
        presenter.showGiftTips();
    }
}
