/*
 * OkHttp callback for a reward request that hands both outcomes to the presenter's main handler. A
 * failure posts FailureRunnable; a success reads the body as text and posts PrizeResponseTask with
 * it. Each post happens only while a handler exists and the activity is neither finishing nor
 * destroyed; otherwise the result is dropped.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ResponseCallback implements Callback {

    public final RewardVideoPresenter owner;

    public ResponseCallback(RewardVideoPresenter rewardVideoPresenter) {
        owner = rewardVideoPresenter;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (RewardVideoPresenter.getMainHandler(owner) != null && RewardVideoPresenter.getActivity(owner) != null && !RewardVideoPresenter.getActivity(owner).isDestroyed() && !RewardVideoPresenter.getActivity(owner).isFinishing()) {
            RewardVideoPresenter.getMainHandler(owner).post(new FailureRunnable(this));
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {


        // string() reads the whole body and can be called only once. It runs on the callback
        // thread before the activity check, so the body is read even when the result is then
        // dropped.
        String responseStr = response.body().string();

        String responseInfo=new String(responseStr.getBytes("UTF-8"),"UTF-8");

        if (RewardVideoPresenter.getMainHandler(owner) != null && RewardVideoPresenter.getActivity(owner) != null && !RewardVideoPresenter.getActivity(owner).isDestroyed() && !RewardVideoPresenter.getActivity(owner).isFinishing()) {
            RewardVideoPresenter.getMainHandler(owner).post(new PrizeResponseTask(this, responseInfo));
        }


    }
}
