/*
 * Asks the presenter of the listener's CircleLotteryFragment to reload; nothing happens when that
 * fragment has no presenter.
 */
package unnamed;

/** Runs after the circle lottery's app-install gold dialog closed: the page data is loaded again. */
public class CountdownFinishTask extends BaseTask {
    public final CountdownFinishListener listener;

    public CountdownFinishTask(CountdownFinishListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (CircleLotteryFragment.getPresenter(listener.owner) != null) {
            CircleLotteryFragment.getPresenter(listener.owner).onReload();
        }
    }
}
