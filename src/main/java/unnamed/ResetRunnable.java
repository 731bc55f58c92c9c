/*
 * Task that, when run, sets the held lottery dialog's isLoading flag back to false.
 */
package unnamed;

public  class ResetRunnable extends  BaseTask{
    public final CircleLotteryDialog dialog;

    public ResetRunnable(CircleLotteryDialog circleLotteryDialog) {
        this.dialog=circleLotteryDialog;
    }

    @Override
    public void run() {
        this.dialog.isLoading = false;
    }
}
