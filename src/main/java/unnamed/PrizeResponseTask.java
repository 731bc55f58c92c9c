/*
 * Parses a prize response string and reports the outcome to the reward-video listener of the
 * presenter held in owner.owner. Status 200 reads "gold" from the result JSON and reports success
 * with action "double"; any other status shows the result text as a toast and reports failure.
 * Exceptions inside the try are logged, not rethrown, and each listener call is skipped when the
 * listener is null.
 */
package unnamed;

import com.garrilix.yundong.Bean.ResponseInfo;

import org.json.JSONObject;

public class PrizeResponseTask implements Runnable {
    public final ResponseCallback owner;
    public final String responseStr;

    public PrizeResponseTask(ResponseCallback owner, String responseStr) {
        this.owner = owner;
        this.responseStr = responseStr;
    }

    @Override
    public void run() {
        LogUtils.logDebug(RewardVideoPresenter.getTag(owner.owner), "---------- getPrize responseStr =" + responseStr);
        ResponseInfo responseInfo = JsonParser2.parseResponseInfo(responseStr);
        try {
            if (responseInfo.getStatus() == 200) {
                JSONObject jsonObject = new JSONObject(responseInfo.getResult());
                // optString returns an empty string when gold is absent; Integer.parseInt then
                // throws, the catch below logs it, and no success is reported.
                int gold = Integer.parseInt(jsonObject.optString("gold"));
                if (RewardVideoPresenter.getRewardVideoListener(owner.owner) != null) {
                    RewardVideoPresenter.getRewardVideoListener(owner.owner).onFetchGoldSuccess(gold, "double");
                }
            } else {
                ToastUtils.show(responseInfo.getResult());
                if (RewardVideoPresenter.getRewardVideoListener(owner.owner) != null) {
                    RewardVideoPresenter.getRewardVideoListener(owner.owner).onFetchGoldFail(responseInfo.getResult());
                }
            }
        } catch (Exception e) {
            LogUtils.logDebug(RewardVideoPresenter.getTag(owner.owner), "----sign e.getMessage() = =" + e.getMessage());
        }
    }
}
