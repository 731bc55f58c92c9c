/*
 * Reuses LoadGameInfoTask.fetchAndSave with the tabs URL and its own file name, so it posts the
 * same common params and counts down the same init latch once.
 */
package unnamed;

/**
 * Downloads the game list's header tabs and saves them where GameDataLoader reads them; counts
 * down the init latch when the request ends.
 */
public final class LoadStyle3TabsTask implements ErrorReporter.RunnableTask {
    public static final String FILE_NAME = "cmgamenet_classify_info_1.json";

    @Override
    public String getTaskName() {
        return "loadStyle3Tabs";
    }

    @Override
    public void run() {
        LoadGameInfoTask.fetchAndSave(GameConfigManager.getStyle3TabsUrl(), FILE_NAME);
    }
}
