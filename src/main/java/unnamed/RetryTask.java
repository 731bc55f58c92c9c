/*
 * Posted task for a withdrawal whose network request failed: it shows a retry toast, dismisses the
 * owner activity's loading dialog and shows withdraw result dialog 2.
 */
package unnamed;

public class RetryTask implements Runnable {
    public final WithdrawCallback2 owner;

    public RetryTask(WithdrawCallback2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ToastUtils.show("网络连接失败，请重试...");
        this.owner.activity.dismissLoadingDialog();
        this.owner.activity.showWithdrawResultDialog(2);
    }
}
