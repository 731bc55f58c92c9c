/*
 * OkHttp callback for a request made by SignActivity. OkHttp calls it off the main thread, so both
 * results are handed to the UI thread with runOnUiThread, and both are dropped once the activity
 * is finishing.
 */
package unnamed;

import com.garrilix.yundong.Ui.SignActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 签到页加载回调。
 */
public class SignCallback2 implements Callback {

    public final SignActivity activity;

    /**
     * 创建回调对象。
     *
     * @param activity 签到页面
     */
    public SignCallback2(SignActivity activity) {
        this.activity = activity;
    }

    /**
     * 请求失败后回到主线程处理。
     */
    @Override
    public void onFailure(Call call, IOException e) {
        if (activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(new FetchErrorToastRunnable(this));
    }

    /**
     * 请求成功后回到主线程处理响应。
     */
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (activity.isFinishing()) {
            return;
        }
        // The body is read here, before posting, because reading it can block and can be done only
        // once.
        String body = new String(response.body().string().getBytes("UTF-8"), "UTF-8");
        activity.runOnUiThread(new ShareResultTask(this, body));
    }
}
