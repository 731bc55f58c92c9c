/*
 * When run, asks CircleLotteryFragment to show its box dialog with the box data the fragment holds
 * at that moment.
 */
package unnamed;

/** Shows the treasure-box dialog that was held back while the page's state was saved. */
public class CloseDelayRunnable extends BaseTask {
    public final CircleLotteryFragment owner;

    public CloseDelayRunnable(CircleLotteryFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        CircleLotteryFragment.callShowBoxDialog(owner, CircleLotteryFragment.getBoxData(owner));
    }
}
