/*
 * Parses a mentor response when run and stores the parsed mentor info on the activity. When the
 * status is 200, it shows the friend count followed by 位 and an income of 38 per friend followed
 * by 元, e.g. 5 friends give "5位" and "190元".
 */
package unnamed;

import android.util.Log;

import com.garrilix.yundong.Bean.ResponseInfo;
import com.garrilix.yundong.Ui.MentorActivity;

public class MentorInfoTask implements Runnable {

    private final String responseStr;
    private final MentorCallback owner;

    public MentorInfoTask(MentorCallback owner, String response) {
        this.owner = owner;
        this.responseStr = response;
    }

    @Override
    public void run() {
        Log.d("TAG", "mentorInfo ---------- responseStr =" + responseStr);
        ResponseInfo info = JsonParser2.parseResponseInfo(responseStr);
        // A failed parse ends the task. A non-200 status still stores the info but leaves both
        // texts unchanged.
        if (info == null) return;
        MentorActivity.setMentorInfo(owner.activity, JsonParser2.parseMentorInfo(info.getResult()));
        if (info.getStatus() == 200) {
            MentorActivity.getFriendNumText(owner.activity).setText(MentorActivity.getMentorInfo(owner.activity).getTotleFriendNum() + "位");
            MentorActivity.getTotalIncomeText(owner.activity).setText(MentorActivity.getMentorInfo(owner.activity).getTotleFriendNum() * 38 + "元");
        }
    }
}
