/*
 * Each game's total lives under its own key, the prefix followed by the game id. getPlayTime reads
 * it with zero as the default, and addPlayTime writes back that value plus the new seconds.
 */
package unnamed;

/**
 * Keeps each game's total play time (seconds) in the SDK store.
 */
public class GamePlayTimeStore {
    public static final String KEY_PREFIX = "game_total_play_time_";

    public static long getPlayTime(String gameId) {
        return SwitchStore.getLong(KEY_PREFIX + gameId, 0L);
    }

    /**
     * Synchronized so that two adds cannot both read the same old total and lose one of the sums.
     * The read inside this method is not otherwise locked.
     */
    public static synchronized void addPlayTime(String gameId, long playTime) {
        SwitchStore.putLong(KEY_PREFIX + gameId, getPlayTime(gameId) + playTime);
    }
}
