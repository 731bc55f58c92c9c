/*
 * Task that, when run, calls GoldDialogFragment.invokeRefresh for the fragment given at
 * construction.
 */
package unnamed;

public class GoldRefreshRunnable extends BaseTask {
    public final GoldDialogFragment owner;

    public GoldRefreshRunnable(GoldDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        GoldDialogFragment.invokeRefresh(this.owner);
    }
}
