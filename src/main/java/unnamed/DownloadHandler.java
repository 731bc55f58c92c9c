package unnamed;

/**
 * The inner handler of a download that a listener proxy is made for; the proxy keeps it beside
 * the outer listener it reports to.
 */
public interface DownloadHandler {
}
