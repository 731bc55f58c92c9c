package unnamed;

/**
 * Extra options of a download task of the downloader.
 */
public interface TaskOptions {
}
