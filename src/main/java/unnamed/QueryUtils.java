/*
 * Helpers that build session ids and parse query strings into ContentValues.
 */
package unnamed;

import android.content.ContentValues;
import android.text.TextUtils;

import java.security.SecureRandom;

public final class QueryUtils {

    public static String generateSessionId() {
        // The id is the epoch milliseconds followed by six random digits; for example 123456789
        // and "042917" give "123456789042917".
        String sessionId = System.currentTimeMillis() + randomDigits();
        LogUtils.log("产生sessionid:" + sessionId);
        return sessionId;
    }

    public static String randomDigits() {
        int len = 6;
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder();
        // Each nextInt(10) adds one digit, so exactly six are produced and leading zeros are kept.
        while (sb.length() < len) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    public static ContentValues parseQuery(String query) {
        // An empty string, or one without "=", returns null rather than an empty result.
        if (TextUtils.isEmpty(query) || !query.contains("="))
            return null;

        LogUtils.log("转换数据：" + query);
        ContentValues values = new ContentValues();
        String[] split = query.split("&");
        for (int i = 0; i < split.length; i++) {
            // "a=1&b&c=2=3" yields a="1", b="" and c="2". Text after a second "=" is dropped, and
            // a repeated key keeps its last value.
            String[] item = split[i].split("=");
            if (item.length > 1) {
                values.put(item[0], item[1]);
            } else {
                values.put(item[0], "");
            }
        }
        return values;
    }
}
