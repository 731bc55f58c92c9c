/*
 * A BaseTask that, when run, first clears the square lottery view's start flags and then asks the
 * view for fresh lottery info.
 */
package unnamed;

/**
 * Runs after a square draw has shown its result: the pan may start again, and the page (gold, shards,
 * draws left) is loaded afresh.
 */
public class LotteryDelayTask extends BaseTask {
    public final SquareLotteryView view;

    public LotteryDelayTask(SquareLotteryView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.resetStartFlags();
        view.fetchLotteryInfo();
    }
}
