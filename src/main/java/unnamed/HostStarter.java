/*
 * Runnable whose run passes the listener's presenter to RewardVideoPresenter.callRewardDone.
 */
package unnamed;

public class HostStarter implements Runnable {
    public final GdtRewardListener host;

    public HostStarter(GdtRewardListener gdtRewardListener) {
        this.host = gdtRewardListener;
    }

    @Override
    public void run() {
        RewardVideoPresenter.callRewardDone(this.host.presenter);
    }
}
