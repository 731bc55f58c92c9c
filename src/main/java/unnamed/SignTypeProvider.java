/*
 * The three rates act as cumulative bounds on one Math.random draw; they are mutable statics, so a
 * change applies from the next draw. The two extra getters only delegate.
 */
package unnamed;

/**
 * Picks the ad network of a reward video by the configured ratios (111 = TT, 112 = TX, 113 = KS).
 */
public class SignTypeProvider {
    public static double rateTT = 0.6;
    public static double rateTX = 0.1;
    public static double rateKS = 0.3;

    /**
     * Returns a network by ratio; TT when no ratio matches.
     */
    public static int selectAdType() {
        double randomNumber = Math.random();
        LogUtils.logError("RewardVideoAdRandom", "randomNumber = " + randomNumber + " rateTT = " + rateTT + " rateTX = " + rateTX + " rateKS = " + rateKS);
        if (randomNumber <= rateTT) {
            return 111;
        }
        if (randomNumber <= rateTT + rateTX) {
            return 112;
        }
        // E.g. a draw of 0.65 fails the first test (above 0.6) and returns 112 at the second; a
        // draw above the summed rates falls through to 111.
        if (randomNumber <= rateTT + rateTX + rateKS) {
            return 113;
        }
        return 111;
    }

    public static int nextSignTypeId() {
        return selectAdType();
    }

    public static int getSignType() {
        return selectAdType();
    }
}
