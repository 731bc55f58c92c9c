/*
 * Dismiss listener that makes the owning GuessSizeFragment refresh its presenter each time
 * onDismiss is called.
 */
package unnamed;

/**
 * 结果监听
 */
public class RetryCallback2 implements DialogDismissListener {
    public final GuessSizeFragment owner;

    public RetryCallback2(GuessSizeFragment ownerP) {
        this.owner = ownerP;
    }

    @Override
    public void onDismiss() {
        owner.refreshPresenter();
    }
}
