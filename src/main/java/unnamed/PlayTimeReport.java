/*
 * Every setter stores one field under its key and returns this, so a report is built in one chain;
 * playtime is stored as a number, the rest as strings.
 */
package unnamed;

/**
 * Report of how long one game was played, in seconds.
 */
public class PlayTimeReport extends BaseEvent {

    public PlayTimeReport() {
        super("gamemoneysdk_game_playtime");
    }

    public PlayTimeReport setExtra(String extra) {
        putString("extra", extra);
        return this;
    }

    public PlayTimeReport setGameName(String gameName) {
        putString("gamename", gameName);
        return this;
    }

    public PlayTimeReport setGameId(String gameId) {
        putString("game_id", gameId);
        return this;
    }

    public PlayTimeReport setPlayTime(long playTime) {
        put("playtime", playTime);
        return this;
    }
}
