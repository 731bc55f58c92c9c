/*
 * When run, calls callShowSdkInstallDialog on the fragment with the event type, action and package
 * name the fragment holds at run time, not at construction.
 */
package unnamed;

public class ViewRefreshTask extends BaseTask {
    public final CircleLotteryFragment owner;

    public ViewRefreshTask(CircleLotteryFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

        CircleLotteryFragment.callShowSdkInstallDialog(owner, CircleLotteryFragment.getEventType(owner), CircleLotteryFragment.getAction(owner), CircleLotteryFragment.getPkgName(owner));

    }
}
