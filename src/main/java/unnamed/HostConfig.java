package unnamed;

import com.garrilix.yundong.Utils.AppApplication;

public class HostConfig {
    public static String hostConfigKey = "KEY_HOST_CONFIG";

    public static String getHostUrl() {
        if (AppApplication.isDebugMode()){
            // The test screen stores false under hostConfigKey to select the test host.
            if (!Prefs.getOr(hostConfigKey, true)) return testHost();
        }
        if (Boolean.getBoolean("yundong.useTestHost")) return testHost();
        // The base URL ends with a slash, so relative paths are appended without one.
        return "https://server.example/";
    }

    /** The test host, by default the stand-in server on this machine (stubs/server). */
    public static String testHost() {
        return System.getProperty("yundong.testHost", "http://127.0.0.1:8089/");
    }

    /** A fixed outside URL, moved to the test host (same path and query) when the test host is in use. */
    public static String outsideUrl(String formalUrl) {
        String host = getHostUrl();
        if (!host.equals(testHost())) return formalUrl;
        return host + formalUrl.replaceFirst("^[a-z]+://[^/]*/?", "");
    }
}
