/*
 * Handles a prize response. A status of 200 returns the parsed gold amount and a doubled-reward
 * message to the activity as result code 102, then finishes it; any other status shows the result
 * text as a message.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;

import com.garrilix.yundong.Bean.ResponseInfo;

import org.json.JSONObject;

public class PrizeResponseRunnable implements Runnable {

    public final String responseStr;
    public final RewardVideoCallback activity;

    public PrizeResponseRunnable(RewardVideoCallback activity, String responseStr) {
        this.activity = activity;
        this.responseStr = responseStr;
    }

    @Override
    public void run() {
        Log.d("TAG", "---------- getPrize responseStr =" + responseStr);

        ResponseInfo responseInfo = JsonParser2.parseResponseInfo(responseStr);
        try {

            if (responseInfo.getStatus() == 200) {
                JSONObject result = new JSONObject(responseInfo.getResult());
                // optString yields an empty string when gold is missing, so parseInt throws. The
                // catch below only logs it, which leaves the activity open.
                int gold = Integer.parseInt(result.optString("gold"));

                Intent i = new Intent();
                i.putExtra("gold", gold);
                i.putExtra("msg", "奖励已翻倍！获得金币");
                activity.activity.setResult(102, i);
                activity.activity.finish();
            } else {
                ToastUtils.showMessage("" + responseInfo.getResult());
            }
        } catch (Exception e1) {
            Log.d("TAG", "----sign e.getMessage() = =" + e1.getMessage());
        }
    }
}
