package unnamed;

/**
 * The notification settings of a download request of the downloader.
 */
public interface NotifySettings {
}
