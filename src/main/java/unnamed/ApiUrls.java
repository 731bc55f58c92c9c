/*
 * Collects the endpoint URLs the app calls. The user login, verification and binding paths are
 * appended to the base URL from AppContextHolder. The task-stats and challenge-config URLs pick a
 * test or production host from AppContextHolder.isTestEnv(). All of them are computed once, when
 * the interface is first initialized, so a base URL or environment changed later is not picked up.
 */
package unnamed;

public interface ApiUrls {

    String sendVerifyCodeUrl = AppContextHolder.getBaseUrl() + "/xyx_sdk/user/send_verify_code";
    String checkMobileUrl = AppContextHolder.getBaseUrl() + "/xyx_sdk/user/check_mobile";
    String loginUrl = AppContextHolder.getBaseUrl() + "/xyx_sdk/user/login";
    String bindUrl = AppContextHolder.getBaseUrl() + "/xyx_sdk/user/bind";
    String touristLoginUrl = AppContextHolder.getBaseUrl() + "/xyx_sdk/user/tourist_login";
    String refreshTokenUrl = AppContextHolder.getBaseUrl() + "/xyx_sdk/user/refresh_token";
    String authLoginUrl = AppContextHolder.getBaseUrl() + "/xyx_sdk/user/auth_login";

    /**
     * These repeat the paths of the entries above and resolve to identical strings.
     */
    String checkMobileAltUrl = AppContextHolder.getBaseUrl() + "/xyx_sdk/user/check_mobile";
    String sendVerifyCodeAltUrl = AppContextHolder.getBaseUrl() + "/xyx_sdk/user/send_verify_code";
    String bindAltUrl = AppContextHolder.getBaseUrl() + "/xyx_sdk/user/bind";
    String loginAltUrl = AppContextHolder.getBaseUrl() + "/xyx_sdk/user/login";

    /**************** 任务统计 API ****************/
    String taskStatsUrl = (AppContextHolder.isTestEnv()
            ? "http://aixtask.cmzhtest2.hellocwd.com" : "https://cmtask.cmcm.com") + "/aixtask/get_stats";

    /**************** 游戏挑战配置 ****************/
    String challengeConfigUrl =
            AppContextHolder.isTestEnv() ? "https://superman.cmcm.com/testconfig/challenge_config/game_challenge.json" :
                    "https://superman.cmcm.com/h5config/challenge_config/game_challenge.json";
}
