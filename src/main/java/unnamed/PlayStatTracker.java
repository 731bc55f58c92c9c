/*
 * showGame records the game id and the start time; endGame turns the time since then into whole
 * seconds and hands a PlayRecord, inside a ReportTask, to ErrorReporter's executor. The static
 * accessors expose the private fields outside the class.
 */
package unnamed;

/**
 * Times the game on screen: showGame starts the clock, endGame queues a ReportTask that reports
 * the seconds played and adds them to the totals.
 */
public class PlayStatTracker {
    /**
     * Set by showGame; while it is null, endGame reports nothing.
     */
    private String currentGameId;
    /** Seconds played since the tracker was last reset. */
    private long playTime;
    /** When the current game came on screen (ms), 0 while none is. */
    private long showTime;

    /** One finished stretch of play. */
    public static class PlayRecord {
        public final String gameId;
        public final String name;
        /**
         * In seconds, as computed by endGame.
         */
        public final long playTime;

        public PlayRecord(String gameId, String name, long playTime) {
            this.gameId = gameId;
            this.name = name;
            this.playTime = playTime;
        }
    }

    public void showGame(String gameId) {
        currentGameId = gameId;
        showTime = System.currentTimeMillis();
    }

    /** Queues the report of the current game's play; nothing when no game is on screen. */
    public void endGame(String gameName) {
        // endGame leaves both fields as they are; only showGame and the static setters change
        // them.
        if (currentGameId == null || showTime == 0L) {
            return;
        }
        // Integer division drops the partial second, e.g. 2999 ms gives 2.
        long seconds = (System.currentTimeMillis() - showTime) / 1000L;
        ErrorReporter.getExecutor().execute(new ReportTask(this, new PlayRecord(currentGameId, gameName, seconds)));
    }

    public static String getCurrentGameId(PlayStatTracker tracker) {
        return tracker.currentGameId;
    }

    public static void setCurrentGameId(PlayStatTracker tracker, String gameId) {
        tracker.currentGameId = gameId;
    }

    public static long getPlayTime(PlayStatTracker tracker) {
        return tracker.playTime;
    }

    public static void setPlayTime(PlayStatTracker tracker, long playTime) {
        tracker.playTime = playTime;
    }

    public static void setShowTime(PlayStatTracker tracker, long showTime) {
        tracker.showTime = showTime;
    }
}
