/*
 * Holds the splash share of each ad SDK and turns those shares into a weighted random pick.
 * getAdSdkType maps that pick into the numbering the splash presenters use.
 */
package unnamed;

import java.util.Random;

/**
 * The splash-ad mix from the server's config (ConfigHolder fills it): for each ad SDK, the share
 * of splashes it gets. 1 = Kuaishou, 2 = TT (Pangle), 3 = Tencent (GDT).
 */
public class AppConfig2 {
    public static double rateKS;
    public static int maxKS;
    public static double rateTT;
    public static int maxTT;
    public static double rateTX;
    public static int maxTX;

    /** Splash clicks forced per day; none unless a config sets it. */
    public static int forceClickSplashLimit;

    public static final Random random = new Random();

    /** The same pick in the splash presenters' numbering: 1 = TT (Pangle), 2 = Tencent (GDT), 3 = Kuaishou. */
    public static int getAdSdkType() {
        // The default branch covers 2, so a pick of 2 maps to 1.
        switch (getAdType()) {
            case 1:
                return 3;
            case 3:
                return 2;
            default:
                return 1;
        }
    }

    /** Picks the SDK of the next splash by the configured shares; TT when none is configured. */
    public static int getAdType() {
        // The rates need not add up to 1, because the draw is scaled by their total. With rateKS
        // 0.2, rateTT 0.5 and rateTX 0.3, a nextDouble of 0.6 gives a pick of 0.6, which is past
        // 0.2 but under 0.7, so the result is 2.
        double total = rateKS + rateTT + rateTX;
        // A zero or negative total returns 2 instead of scaling the draw by it.
        if (total <= 0) {
            return 2;
        }
        double pick = random.nextDouble() * total;
        if (pick < rateKS) {
            return 1;
        }
        if (pick < rateKS + rateTT) {
            return 2;
        }
        return 3;
    }
}
