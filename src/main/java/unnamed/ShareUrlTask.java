/*
 * Runnable that parses a share-info response and, when the response and the share info are both
 * present and the status is 200, opens sharing with the owner's context and the unchanged share
 * URL, then logs that URL.
 */
package unnamed;

import android.util.Log;

import com.garrilix.yundong.Bean.ResponseInfo;
import com.garrilix.yundong.Bean.ShareInfo;

public class ShareUrlTask implements Runnable {
    public final ShareHost owner;
    public final String responseStr;

    public ShareUrlTask(ShareHost owner, String responseStr) {
        this.owner = owner;
        this.responseStr = responseStr;
    }

    @Override
    public void run() {
        Log.d("TAG", "getShareInfo ---------- responseStr =" + responseStr);
        ResponseInfo responseInfo = JsonParser2.parseResponseInfo(responseStr);
        // Either parse step returning null ends the task without sharing or logging.
        if (responseInfo == null) {
            return;
        }
        ShareInfo shareInfo = JsonParser2.parseShareInfo(responseInfo.getResult());
        if (shareInfo == null) {
            return;
        }
        if (responseInfo.getStatus() == 200) {
            // Unlike ShareResultTask, no user id is appended to this URL.
            String H5Url = shareInfo.getShareUrl();
            DensityUtils.showShare(
                    owner.context,
                    shareInfo.getShareTitle(),
                    shareInfo.getShareContent(), H5Url);
            Log.d("TAG", "getShareInfo H5Url ---------- H5Url =" + H5Url);
        }
    }
}
