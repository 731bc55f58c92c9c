/*
 * Runnable that parses a share-info response string. When the status is 200 and the sign activity
 * has both a context and user info, it opens sharing with the share title and content. The share
 * URL is extended with the user's id.
 */
package unnamed;

import android.util.Log;

import com.garrilix.yundong.Bean.ResponseInfo;
import com.garrilix.yundong.Bean.ShareInfo;
import com.garrilix.yundong.Ui.SignActivity;

public class ShareResultTask implements Runnable {
    public final SignCallback2 owner;
    public final String responseStr;

    public ShareResultTask(SignCallback2 owner, String responseStr) {
        this.owner = owner;
        this.responseStr = responseStr;
    }

    @Override
    public void run() {
        Log.d("TAG", "getShareInfo ---------- responseStr =" + responseStr);
        ResponseInfo responseInfo = JsonParser2.parseResponseInfo(responseStr);
        // A response that fails to parse ends the task here without sharing.
        if (responseInfo == null) return;
        ShareInfo shareInfo = JsonParser2.parseShareInfo(responseInfo.getResult());
        if (responseInfo.getStatus() == 200 && SignActivity.getContext(owner.activity) != null && SignActivity.getUserInfo(owner.activity) != null) {
            // The user id is joined with an ampersand, so a share URL ending in ?a=1 becomes
            // ?a=1&uid= followed by the id.
            DensityUtils.showShare(SignActivity.getContext(owner.activity), shareInfo.getShareTitle(), shareInfo.getShareContent(), shareInfo.getShareUrl() + "&uid=" + SignActivity.getUserInfo(owner.activity).getUserId());
        }
    }
}
