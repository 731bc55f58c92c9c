/*
 * DialogDismissListener whose onDismiss does nothing; it only keeps the SquareLotteryFragment
 * passed to its constructor.
 */
package unnamed;

/** 空实现的 DialogDismissListener。 */
public class NoOpListener implements DialogDismissListener {

    public final SquareLotteryFragment owner;

    /** 保存广告控制器引用。 */
    public NoOpListener(SquareLotteryFragment controller) {
        this.owner = controller;
    }

    /** 空实现。 */
    @Override
    public void onDismiss() {
    }
}
