/*
 * When run, asks the given HomeCMGameFragment to send its game reward through callSendGameReward.
 */
package unnamed;

public class RefreshTask2 extends BaseTask {
    public final HomeCMGameFragment helper;

    public RefreshTask2(HomeCMGameFragment helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        HomeCMGameFragment.callSendGameReward(helper);
    }
}
