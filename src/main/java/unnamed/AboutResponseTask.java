/*
 * Parses a server reply string into a ResponseInfo on whichever thread runs the task. A status of
 * 200 shows the exit dialog on the callback's activity, and any other status shows the reply's
 * message as a toast.
 */
package unnamed;

import android.util.Log;

import com.garrilix.yundong.Bean.ResponseInfo;
import com.garrilix.yundong.Ui.AboutActivity;

public class AboutResponseTask implements Runnable {

    public final ClearUserCallback activity;
    public final String responseStr;

    public AboutResponseTask(ClearUserCallback activity,
                      String responseStr) {
        this.activity = activity;
        this.responseStr = responseStr;
    }

    @Override
    public void run() {
        Log.d("AboutActivity", "---------- responseStr =" + responseStr);
        ResponseInfo responseInfo = JsonParser2.parseResponseInfo(responseStr);
        // A reply that JsonParser2 cannot turn into a ResponseInfo ends the task silently, with no
        // dialog and no toast.
        if (responseInfo == null) {
            return;
        }
        if (responseInfo.getStatus() == 200) {
            AboutActivity.showExitDialog(activity.activity);
        } else {
            // Appending an empty string makes a null message show as the text "null" instead of
            // failing.
            ToastUtils.show(responseInfo.getMessage() + "");
        }
    }
}
