/*
 * Parses a successful response with Gson and stores it through MemberInfoManager.setMemberInfo. A
 * failure is only logged under the tag "member_req" together with the task's name.
 */
package unnamed;

import android.util.Log;

import com.cmcm.cmgame.membership.bean.MemberInfoRes;
import com.google.gson.Gson;

/**
 * Keeps the membership info that PullMembershipTask asked for.
 */
public class MembershipDataCallback implements HttpClient.HttpCallback {
    public final PullMembershipTask task;

    public MembershipDataCallback(PullMembershipTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(String result) {
        try {
            MemberInfoManager.setMemberInfo(new Gson().fromJson(result, MemberInfoRes.class));
        } catch (RuntimeException e) {
            Log.e("member_req", task.getTaskName() + ": bad member info", e);
        }
    }

    @Override
    public void onFailure(Throwable e) {
        Log.e("member_req", task.getTaskName() + " failed", e);
    }
}
