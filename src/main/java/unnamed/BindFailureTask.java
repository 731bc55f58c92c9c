package unnamed;

/**
 * Shows a failure toast, then closes the withdraw page's loading dialog.
 */
public class BindFailureTask implements Runnable {
    public final BindWechatCallback callback;

    public BindFailureTask(BindWechatCallback bindWechatCallback) {
        this.callback = bindWechatCallback;
    }

    @Override
    public void run() {
        ToastUtils.showMessage("绑定失败，请稍后再试！");
        this.callback.activity.dismissLoadingDialog();
    }
}
