/*
 * Holds the two numbers read from a CRLF-separated text block that has a [common] header line, a
 * result= line and a time= line; parse builds it, and both fields start at 0.
 */
package unnamed;

import android.text.TextUtils;

/**
 * 定义结构，解析返回的字符串
 */
public final class ParsedResult {
    public long time;
    public int result;

    public ParsedResult() {
        this.time = 0;
        this.result = 0;
    }

    public static ParsedResult parse(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        // For example, the three CRLF lines [common], result=1 and time=42 yield result 1 and time
        // 42. Text with fewer than three lines skips every check and returns an object with both
        // fields at 0.
        String[] arr = content.split("\r\n");
        boolean parsed = false;
        ParsedResult result = new ParsedResult();
        if (arr != null && arr.length >= 3) {
            if (!arr[0].contains("[common]")) {
                return null;
            }
            if (arr[1].startsWith("result=")) {
                String resultStr = arr[1].substring("result=".length()).trim();
                try {
                    // A non-numeric value is logged and leaves its field at 0, but the object is
                    // still returned if the time= line is present. A missing result= or time=
                    // prefix gives null.
                    result.result = Integer.parseInt(resultStr);
                } catch (NumberFormatException e) {
                    LogUtils.exception(e);
                }
                if (arr[2].startsWith("time=")) {
                    resultStr = arr[2].substring("time=".length()).trim();
                    try {
                        result.time = Long.parseLong(resultStr);
                    } catch (NumberFormatException e2) {
                        LogUtils.exception(e2);
                    }
                    parsed = true;
                }
                if (!parsed) {
                    result = null;
                }
            } else {
                return null;
            }
        }
        return result;
    }
}
