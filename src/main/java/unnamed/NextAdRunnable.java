/*
 * When run, tells the controller's current callback that loading the next ad failed. The state and
 * callback are read at run time, and nothing happens if either is null.
 */
package unnamed;

public class NextAdRunnable implements Runnable {
    public final AdController owner;

    public NextAdRunnable(AdController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AdController.AdState state = this.owner.adState;
        AdCallback3 callback = state == null ? null : state.callback;
        if (callback != null) {
            callback.onAdFailed("loadNext", 0, "所有广告都加载失败了");
        }
    }
}
