package unnamed;

import org.json.JSONObject;

/**
 * A single call delivers the return code and message together with the sid and the user info JSON.
 */
public interface JsonResultCallback {
    /**
     * 结果回调。
     *
     * @param returnCode 返回码。
     * @param msg        提示信息。
     */
    void onResponse(int returnCode, String msg, String sid, JSONObject userinfo);

}
