/*
 * A deferred exposure check for one game cell, meant to be posted so it runs after layout.
 */
package unnamed;

/**
 * Runs after a game row is laid out: reports the row's exposure when it shows a game and is on
 * screen.
 */
public class GameItemPostRunnable implements Runnable {
    public final GameClassifyAdapter.GameGridViewHolder holder;

    public GameItemPostRunnable(GameClassifyAdapter.GameGridViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // The checks run in order: a bound game, then the holder's own reportable flag, then
        // visibility. A row that is unbound or not shown sends nothing.
        if (holder.gameInfo != null && holder.isReportable() && holder.isShown()) {
            GameClassifyAdapter.GameGridViewHolder.report(holder);
        }
    }
}
