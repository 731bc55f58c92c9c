/*
 * Claims a URI only when login is enabled and a non-empty "from" query parameter is present. It
 * then passes that parameter, as an integer, together with the context to PhoneLoginActivity.a.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.cmcm.cmgame.activity.PhoneLoginActivity;

/**
 * 处理打开登录页面的uri
 */
public class PhoneLoginUriHandler implements UriHandler {

    @Override
    public boolean canHandle(Uri uri) {
        //未开启登录时不拦截
        if (!AppContext.isLoginEnabled()) {
            return false;
        }
        //没有from参数时不拦截
        String fromGameId = uri.getQueryParameter("from");
        if (TextUtils.isEmpty(fromGameId)) {
            return false;
        }
        //其他情况拦截
        return true;
    }

    @Override
    public void handle(Context context, Uri uri) {
        int fromGameId = parseIntSafely(uri.getQueryParameter("from"));
        //拉起登录页面
        PhoneLoginActivity.a(context, fromGameId);
    }

    /**
     * Null or unparsable input gives 0: "12" gives 12, while "abc", "1.5" or a value beyond the
     * int range give 0.
     */
    public final int parseIntSafely(String fromString) {
        int result = 0;
        if (fromString != null) {
            try {
                result = Integer.parseInt(fromString);
            } catch (Exception e) {
                result = 0;
            }
        }
        return result;
    }
}
