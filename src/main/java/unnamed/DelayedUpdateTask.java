/*
 * Shows the fragment's gold dialog, reading its type, action and package name when the task runs,
 * not when it is created.
 */
package unnamed;

public class DelayedUpdateTask extends BaseTask {

    public final HomeMeFragment owner;

    public DelayedUpdateTask(HomeMeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        HomeMeFragment.callShowAdGoldDialog(owner, HomeMeFragment.getGoldType(owner), HomeMeFragment.getGoldAction(owner), HomeMeFragment.getGoldPkgName(owner));
    }
}
