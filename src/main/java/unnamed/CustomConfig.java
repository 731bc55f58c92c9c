package unnamed;

/**
 * Custom settings of a download request of the downloader.
 */
public interface CustomConfig {
}
