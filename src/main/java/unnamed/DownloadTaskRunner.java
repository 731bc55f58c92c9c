/*
 * A one-method contract that takes a DownloadTask and runs it.
 */
package unnamed;

/**
 * Runs one download task of the downloader (DispatchTask hands it over).
 */
public interface DownloadTaskRunner {
    void execute(DownloadTask task);
}
