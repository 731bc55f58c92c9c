/*
 * Callback for a circle lottery: it receives box data, a draw result or an error message.
 */
package unnamed;

import com.garrilix.yundong.Bean.CircleLotteryBoxData;
import com.garrilix.yundong.Bean.CircleLotteryResultData;

public interface CircleLotteryCallback {
    void onLotteryBox(CircleLotteryBoxData data);

    void onLotteryResult(CircleLotteryResultData data);

    void onLotteryError(String msg);
}
