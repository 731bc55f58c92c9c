/*
 * A tap calls onLotteryEnd on the pan view's lotteryListener, read at tap time; with no listener
 * set the tap does nothing.
 */
package unnamed;

import com.garrilix.yundong.Bean.SquareSurPanPrize;
import com.garrilix.yundong.lottery.view.SquareSurPanView;

/** The start cell in the middle of the nine-cell pan: a tap asks the pan's listener for a draw. */
public class PrizeClickListener implements SquareSurPanPrize.OnClickListener {
    public final SquareSurPanView panView;

    public PrizeClickListener(SquareSurPanView panView) {
        this.panView = panView;
    }

    @Override
    public void click() {
        if (panView.lotteryListener != null) {
            panView.lotteryListener.onLotteryEnd();
        }
    }
}
