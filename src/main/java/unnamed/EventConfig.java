package unnamed;

/**
 * The event (report) settings of a download request of the downloader.
 */
public interface EventConfig {
}
