/*
 * Named start-up task whose run blocks its thread until the GameConfigManager init latch is
 * released or 20 s pass.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Starts the game data: with the module enabled it loads the game list and the tabs and marks the
 * data loaded once both requests ended (or after 20 s, within the task timeout); disabled, it only
 * releases the latch.
 */
public final class InitTask implements ErrorReporter.RunnableTask {
    public final boolean moduleEnabled;

    public InitTask(boolean moduleEnabled) {
        this.moduleEnabled = moduleEnabled;
    }

    @Override
    public String getTaskName() {
        return "initGameData";
    }

    @Override
    public void run() {
        GameConfigManager.setEnabled(moduleEnabled);
        if (!moduleEnabled) {
            // Counted down twice, once for each of the two loads that are skipped, so anything
            // waiting on the latch is released.
            LoadGameInfoTask.countDownInit();
            LoadGameInfoTask.countDownInit();
            return;
        }
        new LoadGameInfoTask().run();
        new LoadStyle3TabsTask().run();
        try {
            // await returns false on timeout, so loaded becomes false if the latch has not reached
            // zero within 20 s.
            GameConfigManager.setLoaded(GameConfigManager.getInitLatch().await(20, TimeUnit.SECONDS));
        } catch (InterruptedException e) {
            // On interrupt the flag is restored and setLoaded is not called.
            Thread.currentThread().interrupt();
        }
    }
}
