package unnamed;

/**
 * 广告上报采样控制器。
 * 用途：根据固定概率控制广告事件上报。
 */
public class AdReportSampler {

    // 信息流广告上报采样比例
    public static double feedRate = 0.94;
    // 激励视频广告上报采样比例
    public static double rewardVideoRate = 0.77;

    /**
     * 判断当前 Feed 广告是否需要上报。
     *
     * @return true 表示需要上报，false 表示不需要。
     */
    public static boolean isFeedNeedReport() {
        // Math.random() returns a value in [0, 1), so the lower bound always holds and about 94%
        // of calls report.
        double randomNumber = Math.random();
        LogUtils.logError(
                "AdReportModel",
                "feedNeedReport randomNumber = " + randomNumber + " rateTTFeed = " + feedRate
        );
        // 随机数 >= 0 且 <= 采样比例时上报
        return randomNumber >= 0 && randomNumber <= feedRate;
    }

    /**
     * 判断当前激励视频广告是否需要上报。
     *
     * @return true 表示需要上报，false 表示不需要。
     */
    public static boolean isRewardVideoNeedReport() {
        // Same rule with rewardVideoRate: about 77% of calls report, and a rate of 1 or more
        // always reports.
        double randomNumber = Math.random();
        LogUtils.logError(
                "AdReportModel",
                "rewardVideoNeedReport randomNumber = " + randomNumber
                        + " rateTTRewardVideo = " + rewardVideoRate
        );
        // 随机数 >= 0 且 <= 采样比例时上报
        return randomNumber >= 0 && randomNumber <= rewardVideoRate;
    }
}
