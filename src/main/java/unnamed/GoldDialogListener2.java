/*
 * When the circle lottery's H5-ad gold dialog is dismissed, calls the owner's resetPresenter.
 */
package unnamed;

/** When the circle lottery's H5-ad gold dialog closes, the lottery's ads are set up afresh. */
public class GoldDialogListener2 implements DialogDismissListener {
    public final CircleLotteryFragment owner;

    public GoldDialogListener2(CircleLotteryFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        owner.resetPresenter();
    }
}
