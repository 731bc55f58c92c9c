/*
 * Handles a tap on a card of the owning LuckyFlopView. Once the time gate and the one-shot result
 * flag pass, it stores the tapped view and forwards it to the owner's presenter while draws
 * remain, or shows a toast otherwise. In both cases it then resets the owner's state and passes
 * the fox wall view to its controller.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CardItemClickListener implements CommonAdapter.OnItemClickListener {
    public final LuckyFlopView owner;

    public CardItemClickListener(LuckyFlopView owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder, View view, int pos) {
        if (!TimeGate.canShowStepDialog()) {
            return;
        }
        if (LuckyFlopView.getResultShown(owner)) {
            return;
        }
        // Set before the draw check, so further taps return early above while it stays set.
        LuckyFlopView.setResultShown(owner, true);

        // only while draws are left for today
        if (LuckyFlopView.getFlopData(owner) != null && NumberParser.parseInt(LuckyFlopView.getFlopData(owner).getDay_draws_num(), 0) - NumberParser.parseInt(LuckyFlopView.getFlopData(owner).getUser_draws_num(), 0) > 0) {
            LuckyFlopView.setPendingView(owner, view);
            if (LuckyFlopView.getPresenter(owner) != null) {
                LuckyFlopView.getPresenter(owner).onViewClick(view);
            }
        } else {
            ToastUtils.show("今日翻牌次数已用完，请明天再来！");
        }

        LuckyFlopView.invokeResetState(owner);
        if (LuckyFlopView.getFoxWallController(owner) != null && LuckyFlopView.getFoxWallView(owner) != null) {
            LuckyFlopView.getFoxWallController(owner).onFloatViewReady(LuckyFlopView.getFoxWallView(owner));
        }
    }
}
