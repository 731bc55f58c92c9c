/*
 * Only shows the toast text; the callback it holds is not touched when it runs.
 */
package unnamed;

/**
 * The gold request of RewardVideoActivity failed to reach the server: tells the user, and the screen stays
 * until the video is closed.
 */
public class RequestFailRunnable implements Runnable {

    public final RewardVideoCallback callback;

    public RequestFailRunnable(RewardVideoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        ToastUtils.showMessage("网络错误，金币领取失败");
    }
}
