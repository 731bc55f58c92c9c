/*
 * Reports the play time of one finished play record and adds it to the per-game store and to the
 * tracker's running total.
 */
package unnamed;

import android.text.TextUtils;

public class ReportTask implements Runnable {

    public final PlayStatTracker playStatTracker;
    public final PlayStatTracker.PlayRecord queueItem;

    public ReportTask(PlayStatTracker playStatTracker, PlayStatTracker.PlayRecord queueItem) {
        this.playStatTracker = playStatTracker;
        this.queueItem = queueItem;
    }

    @Override
    public void run() {
        // If the record belongs to the game now tracked, the tracker is reset first, so its play
        // time ends up equal to this record's; for example, 500 becomes 0 and then 120.
        if (TextUtils.equals(PlayStatTracker.getCurrentGameId(playStatTracker), queueItem.gameId)) {
            PlayStatTracker.setPlayTime(playStatTracker, 0L);
            PlayStatTracker.setShowTime(playStatTracker, 0L);
            PlayStatTracker.setCurrentGameId(playStatTracker, null);
        }

        // 上报游戏时长
        PlayTimeReport itemParams = new PlayTimeReport();
        itemParams.setExtra("");
        itemParams.setGameName(ReportUtils.format(queueItem.name));
        itemParams.setGameId(queueItem.gameId);
        itemParams.setPlayTime(queueItem.playTime);
        itemParams.report();

        // 累计本游戏的游玩时长
        GamePlayTimeStore.addPlayTime(queueItem.gameId, queueItem.playTime);
        PlayStatTracker.setPlayTime(playStatTracker, PlayStatTracker.getPlayTime(playStatTracker) + queueItem.playTime);
    }
}
