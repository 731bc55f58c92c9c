/*
 * When run, marks the pan view's result as sent and then reports the view's current index to its
 * lottery listener, so code run by the listener already sees the flag set.
 */
package unnamed;

import com.garrilix.yundong.lottery.view.SquareSurPanView;

public class SquarePanStartTask implements Runnable {
    public final SquareSurPanView panView;

    public SquarePanStartTask(SquareSurPanView panView) {
        this.panView = panView;
    }

    @Override
    public void run() {
        panView.resultSent = true;
        panView.lotteryListener.onLotteryResult(panView.currentIndex);
    }
}
