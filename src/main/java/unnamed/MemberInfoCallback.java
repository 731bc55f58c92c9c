/*
 * HTTP callback for the member-info request. On success it parses the body with Gson into
 * MemberInfoRes, and only when the response has a common part does it call a() on that part and
 * store the result with MemberInfoManager.setMemberInfo. On failure it logs and, when built with
 * retry true, asks MemberInfoManager to request again with the same listener.
 */
package unnamed;

import android.util.Log;

import com.cmcm.cmgame.membership.bean.MemberInfoRes;
import com.google.gson.Gson;

public final class MemberInfoCallback implements HttpClient.HttpCallback {
    public final ProgressListener listener;
    public final boolean retry;

    public MemberInfoCallback(ProgressListener listener, boolean retry) {
        this.listener = listener;
        this.retry = retry;
    }

    @Override
    public void onSuccess(String result) {
        MemberInfoRes response = new Gson().fromJson(result, MemberInfoRes.class);
        // Without a common part nothing is stored; the response is only logged as failed.
        if (null != response.getRespCommon()) {
            response.getRespCommon().a();
            MemberInfoManager.setMemberInfo(response);
            return;
        }
        Log.e("member_req", "get member info failed");
    }

    @Override
    public void onFailure(Throwable e) {
        Log.e("member_req", "get member info failed", e);
        if (retry) {
            MemberInfoManager.requestMemberInfoAgain(listener);
        }
    }
}
