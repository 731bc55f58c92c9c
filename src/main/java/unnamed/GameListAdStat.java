/*
 * Keeps the ad-row count in a static field that all callers share, and logs each new value under
 * the game adapter's tag.
 */
package unnamed;

/**
 * How many ad rows the game list holds since its last refresh.
 */
public class GameListAdStat {
    private static int adCount;

    public static void setAdCount(int count) {
        adCount = count;
        LogUtils.debug("gamesdk_gameAdapter", "game list ad count: " + count);
    }
}
