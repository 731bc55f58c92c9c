/*
 * Task that, when run, closes the given SquareLotteryDialog through closeDialog, passing false.
 */
package unnamed;

public class AdLoadTask extends BaseTask {

    public final SquareLotteryDialog adLoader;

    public AdLoadTask(SquareLotteryDialog adLoader) {
        this.adLoader = adLoader;
    }

    @Override
    public void run() {
        SquareLotteryDialog.closeDialog(adLoader, false);
    }
}
