/*
 * Runnable that closes the profit list activity's loading dialog and shows a toast saying loading
 * failed and asking the user to retry.
 */
package unnamed;

import com.garrilix.yundong.Ui.ProfitListActivity;

class ProfitListDismissTask implements Runnable {

    private final ProfitListCallback owner;

    ProfitListDismissTask(ProfitListCallback callback) {
        owner = callback;
    }

    @Override
    public void run() {
        ProfitListActivity.getLoadingDialog(owner.activity).dismiss();
        ToastUtils.show("数据加载失败，请重试...");
    }
}
