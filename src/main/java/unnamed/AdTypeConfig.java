/*
 * Holds four static ratios and turns one random draw into an ad type.
 */
package unnamed;

/**
 * Lock-screen ad type ratios (server types 1 to 4, set by LockerActivity from the config) and the pick among
 * them: type n gives 10 + n (11 and 14 full-screen video, 12 dialog, 13 splash).
 */
public class AdTypeConfig {

    public static double type1Ratio = 0.2;
    public static double type2Ratio = 0.2;
    public static double type3Ratio = 0.3;
    public static double type4Ratio = 0.3;

    /** Picks a type by its ratio; a remainder past the sum falls back to type 1. */
    public static int pickAdSdkType() {
        double r = Math.random();
        if (r < type1Ratio) {
            return 11;
        }
        if (r < type1Ratio + type2Ratio) {
            return 12;
        }
        if (r < type1Ratio + type2Ratio + type3Ratio) {
            return 13;
        }
        if (r < type1Ratio + type2Ratio + type3Ratio + type4Ratio) {
            return 14;
        }
        return 11;
    }
}
