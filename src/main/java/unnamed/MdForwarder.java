/*
 * Forwards a dialog dismissal to the walk game fragment as game command 3.
 */
package unnamed;

public class MdForwarder implements DialogDismissListener {
    public final WalkGameFragment target;

    public MdForwarder(WalkGameFragment target) {
        this.target = target;
    }

    @Override
    public void onDismiss() {
        target.dispatchGameCommand(3);
    }
}
