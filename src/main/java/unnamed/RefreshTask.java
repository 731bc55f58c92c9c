package unnamed;

/**
 * Calls host.refresh() whenever it is run.
 */
public class RefreshTask implements Runnable {
    public final PageLoader host;

    public RefreshTask(PageLoader host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.refresh();
    }
}
