package unnamed;

/**
 * The confirmation dialog settings of a download request of the downloader.
 */
public interface DialogConfig {
}
