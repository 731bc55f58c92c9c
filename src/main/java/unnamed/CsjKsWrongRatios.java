/*
 * Global mutable ratios, all 0 until they are set; being plain statics, they are read and written
 * directly by any caller in the process.
 */
package unnamed;

/**
 * Wrong-click ratios of the CSJ and KS reward and full-screen videos, as fractions; ConfigHolder
 * sets them from the app config.
 */
public class CsjKsWrongRatios {
    public static double rewardVideoCsjRatio = 0;
    public static double fullscreenVideoCsjRatio = 0;
    public static double rewardVideoKsRatio = 0;
    public static double fullscreenVideoKsRatio = 0;
}
