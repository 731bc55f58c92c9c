/*
 * Runnable that calls refresh() on the given GameListView2 each time it runs.
 */
package unnamed;

public class RefreshTask implements Runnable {
    public final GameListView2 host;

    public RefreshTask(GameListView2 host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.refresh();
    }
}
