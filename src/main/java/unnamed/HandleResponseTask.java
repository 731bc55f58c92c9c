/*
 * Handles the reply to an account-clearing request. The text is parsed into a ResponseInfo, and a
 * failed parse (null) ends silently. Status 200 asks the owner's activity for its exit dialog.
 */
package unnamed;

import com.garrilix.yundong.Bean.ResponseInfo;

/**
 * Answer of Users/clearUser on the settings screen: 200 shows the exit dialog, anything else the
 * server's message.
 */
public class HandleResponseTask implements Runnable {
    public final UserSettingCallback owner;
    public final String responseStr;

    public HandleResponseTask(UserSettingCallback owner, String responseStr) {
        this.owner = owner;
        this.responseStr = responseStr;
    }

    @Override
    public void run() {
        ResponseInfo responseInfo = JsonParser2.parseResponseInfo(responseStr);
        if (responseInfo == null) {
            return;
        }
        if (responseInfo.getStatus() == 200) {
            owner.activity.showExitDialog();
        } else {
            // Appending "" turns a null message into the text "null" instead of passing null.
            ToastUtils.show(responseInfo.getMessage() + "");
        }
    }
}
