package unnamed;

/**
 * The listener settings of a download request of the downloader.
 */
public interface DownloadListenerConfig {
}
