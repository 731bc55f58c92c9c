/*
 * Runnable that parses a share-info response string and, when its status is 200, fills the mentor
 * screen. It builds the share URL by appending "&uid=" and the activity's uid, opens the share
 * dialog with the title, content and that URL, and sets the friend count and total income texts. A
 * null parsed response ends the task without changes.
 */
package unnamed;

import android.util.Log;

import com.garrilix.yundong.Bean.ResponseInfo;
import com.garrilix.yundong.Bean.ShareInfo;
import com.garrilix.yundong.Ui.MentorActivity;

public class ShareInfoTask implements Runnable {

    public final MentorResponseCallback mMentor;
    public final String mResponse;

    public ShareInfoTask(MentorResponseCallback mentor, String response) {
        this.mMentor = mentor;
        this.mResponse = response;
    }

    @Override
    public void run() {
        Log.d("TAG", "getShareInfo ---------- responseStr =" + mResponse);

        ResponseInfo responseInfo = JsonParser2.parseResponseInfo(mResponse);
        if (responseInfo == null) return;

        ShareInfo shareInfo = JsonParser2.parseShareInfo(responseInfo.getResult());
        // shareInfo is parsed before the status check, so a response with any other status is
        // still parsed but changes nothing on screen.
        if (responseInfo.getStatus() == 200) {
            MentorActivity.setShareUrl(mMentor.activity, shareInfo.getShareUrl() + "&uid=" + MentorActivity.getUid(mMentor.activity));
            DensityUtils.showShare(MentorActivity.getContext(mMentor.activity), shareInfo.getShareTitle(), shareInfo.getShareContent(), MentorActivity.getShareUrl(mMentor.activity));
            MentorActivity.getFriendNumText(mMentor.activity).setText((shareInfo.getFriendNum() + "位"));
            MentorActivity.getTotalIncomeText(mMentor.activity).setText((shareInfo.getTotleSy() + "元"));
            Log.d("TAG", "getShareInfo H5Url ---------- H5Url =" + MentorActivity.getShareUrl(mMentor.activity));
        }
    }
}
