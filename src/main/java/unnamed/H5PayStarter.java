/*
 * Runnable that opens H5PayDetailActivity with the payment URL and title as extras and expects a
 * result under request code 1000.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;

import com.cmcm.cmgame.activity.BaseH5GameActivity;
import com.cmcm.cmgame.activity.H5PayDetailActivity;

/**
 * 启动H5支付的异步任务。
 */
public class H5PayStarter implements Runnable {
    public final BaseH5GameActivity activity;
    public final String payUrl;
    public final String payTitle;

    public H5PayStarter(BaseH5GameActivity activity, String payUrl, String payTitle) {
        this.activity = activity;
        this.payUrl = payUrl;
        this.payTitle = payTitle;
    }

    @Override
    public void run() {
        // A run that comes too soon after an earlier click, as judged by ClickUtils.isFastClick,
        // is logged and dropped without starting the page.
        if (ClickUtils.isFastClick()) {
            Log.i(activity.TAG, "startPayActivity isFastClick");
            return;
        }

        activity.u = true;
        Intent intent = new Intent(activity, H5PayDetailActivity.class);
        intent.putExtra("ext_pay_url", payUrl);
        intent.putExtra("ext_pay_title", payTitle);
        activity.startActivityForResult(intent, 1000);
    }
}
