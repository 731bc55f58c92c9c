package unnamed;

/**
 * The downloader's manager, which owns the listener dispatch and completion tasks.
 */
public class DownloadManager {
}
