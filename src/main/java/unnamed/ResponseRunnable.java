/*
 * Applies a withdraw response, usually posted to the UI thread. A null response only dismisses the
 * loading dialog. Status 200 shows result dialog 3, dismisses loading and broadcasts
 * "com.updata.personal". Any other status toasts the result text and then dismisses loading.
 */
package unnamed;

import android.content.Intent;

import com.garrilix.yundong.Bean.ResponseInfo;

public class ResponseRunnable implements Runnable {
    public final WithdrawCallback2 owner;
    public final ResponseInfo response;

    public ResponseRunnable(WithdrawCallback2 callback, ResponseInfo response) {
        this.owner = callback;
        this.response = response;
    }

    public void run() {
        if (this.response == null) {
            this.owner.activity.dismissLoadingDialog();
            return;
        }
        // default returns early; case 200 falls out of the switch into the success steps below.
        switch (this.response.getStatus()) {
            default:
                ToastUtils.showToast("" + this.response.getResult());
                this.owner.activity.dismissLoadingDialog();
                return;
            case 200:
        }
        this.owner.activity.showWithdrawResultDialog(3);
        this.owner.activity.dismissLoadingDialog();
        Intent localIntent = new Intent();
        localIntent.setAction("com.updata.personal");
        this.owner.activity.sendBroadcast(localIntent);
    }
}
