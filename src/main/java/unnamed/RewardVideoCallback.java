/*
 * OkHttp callback that moves the results of a reward video request onto the activity's UI thread.
 * A failure posts a RequestFailRunnable. A response's body text is posted with a
 * PrizeResponseRunnable.
 */
package unnamed;

import com.garrilix.yundong.Ui.RewardVideoActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class RewardVideoCallback implements Callback {
    public final RewardVideoActivity activity;

    public RewardVideoCallback(RewardVideoActivity rewardVideoActivity) {
        this.activity=rewardVideoActivity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        this.activity.runOnUiThread(new RequestFailRunnable(this));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Runs on OkHttp's callback thread. string() reads and consumes the whole body, so it can
        // be read only this once.
        String str = new String(response.body().string().getBytes("UTF-8"), "UTF-8");
        this.activity.runOnUiThread(new PrizeResponseRunnable(this,str));
    }
}
