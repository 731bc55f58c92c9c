/*
 * OkHttp callback of one withdraw-records page request; isHead travels with it to
 * WithdrawListUpdater.
 */
package unnamed;

import com.garrilix.yundong.Ui.WithDrawDataActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Callback of Users/withdrawList: the page is shown on the UI thread by WithdrawListUpdater.
 * isHead is true for a refresh (page 1), false for load-more.
 */
public class WithdrawLoader implements Callback {

    public final WithDrawDataActivity activity;
    public final boolean isHead;

    public WithdrawLoader(WithDrawDataActivity activity, boolean isHead) {
        this.activity = activity;
        this.isHead = isHead;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Failure always reaches the UI thread, which dismisses the loading dialog and toasts that
        // the data failed to load.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WithDrawDataActivity.getLoadingDialog(activity).dismiss();
                ToastUtils.show("数据加载失败，请重试...");
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String responseStr = response.body().string();
        // A finishing activity gets no update, even though the body has already been read and
        // consumed.
        if (!activity.isFinishing()) {
            activity.runOnUiThread(new WithdrawListUpdater(this, responseStr));
        }
    }
}
