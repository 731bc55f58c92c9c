/*
 * The fragment implements these so the view can show the rule and result dialogs and start the
 * phone exchange.
 */
package unnamed;

import com.garrilix.yundong.Bean.SquaerLotteryGo;
import com.garrilix.yundong.Bean.SquaerLotteryPage;

/**
 * What SquareLotteryView asks of its fragment.
 */
public interface SquareLotteryListener {
    void showRuleDialog(SquaerLotteryPage page);

    void showResultDialog(SquaerLotteryGo bean);

    void onExchangePhone();
}
