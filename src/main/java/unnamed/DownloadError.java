package unnamed;

/**
 * The error side of a download request handled by the downloader's handlers.
 */
public class DownloadError {
}
