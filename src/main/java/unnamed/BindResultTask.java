/*
 * Handles a phone-binding response. It parses the response string. On status 200 it shows a
 * success toast, sends the "com.updata.personal" broadcast and then finishes the callback's
 * activity. Any other status shows the server's result text as a toast.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;

import com.garrilix.yundong.Bean.ResponseInfo;

import org.json.JSONObject;

public class BindResultTask implements Runnable {
    public final BindPhoneCallback activity;
    public final String responseStr;

    public BindResultTask(BindPhoneCallback activity, String responseStr) {
        this.activity = activity;
        this.responseStr = responseStr;
    }

    @Override
    public void run() {
        Log.d("TAG", "---------- responseStr =" + responseStr);
        ResponseInfo responseInfo = JsonParser2.parseResponseInfo(responseStr);
        // Any failure here is only logged, so no toast appears and the screen stays open. This
        // covers a null parsed response and a result that is not JSON.
        try {
            if (responseInfo.getStatus() == 200) {
                // only validates that the result is JSON
                new JSONObject(responseInfo.getResult());

                ToastUtils.postShow("绑定成功");

                Intent intent = new Intent();
                intent.setAction("com.updata.personal");
                activity.activity.sendBroadcast(intent);

                activity.activity.finish();

            } else {
                ToastUtils.postShow(responseInfo.getResult() + "");
            }

        } catch (Exception e) {
            Log.d("TAG", "----sign e.getMessage() = =" + e.getMessage());
        }
    }
}
