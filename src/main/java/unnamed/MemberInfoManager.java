/*
 * Keeps the latest MemberInfoRes in a volatile static field, so every thread reads the newest
 * value. requestMemberInfo posts a JSON body whose only key, common, holds the CommonParams JSON.
 */
package unnamed;

import com.cmcm.cmgame.membership.bean.MemberInfoRes;

import okhttp3.RequestBody;

/**
 * Holds the player's membership info and asks the game SDK's server for it.
 */
public class MemberInfoManager {
    /**
     * Built once when the class loads, from the base URL AppContextHolder gives at that moment.
     */
    public static final String MEMBER_INFO_URL = AppContextHolder.getBaseUrl() + "/xyx_sdk/member/info";

    /**
     * Null until setMemberInfo is first called.
     */
    private static volatile MemberInfoRes memberInfo;

    public static MemberInfoRes getMemberInfo() {
        return memberInfo;
    }

    public static void setMemberInfo(MemberInfoRes info) {
        memberInfo = info;
    }

    public static void requestMemberInfo(HttpClient.HttpCallback callback) {
        HttpUtil.post(MEMBER_INFO_URL, RequestBody.create(HttpUtil.JSON_MEDIA_TYPE,
                "{\"common\":" + new CommonParams().toJson() + "}"), callback);
    }

    /** The retry after a failed request: it does not retry again. */
    public static void requestMemberInfoAgain(ProgressListener listener) {
        requestMemberInfo(new MemberInfoCallback(listener, false));
    }
}
