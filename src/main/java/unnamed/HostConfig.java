package unnamed;

import com.garrilix.yundong.Utils.AppApplication;

public class HostConfig {
    public static String hostConfigKey = "KEY_HOST_CONFIG";

    public static String getHostUrl() {
        if (AppApplication.isDebugMode()){

        }
        // The base URL ends with a slash, so relative paths are appended without one.
        return "https://server.example/";
    }
}
