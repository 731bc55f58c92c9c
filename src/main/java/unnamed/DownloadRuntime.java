/*
 * Singleton that creates its DownloadController on the first getController call and returns that
 * same one afterwards; the method is synchronized, so concurrent first calls make only one.
 */
package unnamed;

/**
 * The downloader's running parts, made on first use.
 */
public class DownloadRuntime {
    private static final DownloadRuntime INSTANCE = new DownloadRuntime();

    private DownloadController controller;

    public static DownloadRuntime getInstance() {
        return INSTANCE;
    }

    public synchronized DownloadController getController() {
        if (controller == null) {
            controller = new DownloadController();
        }
        return controller;
    }
}
