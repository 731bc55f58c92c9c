package unnamed;

import com.garrilix.yundong.View.CircleTimerView;

/**
 * 倒计时结束监听
 */
public class CountdownFinishListener2 implements CircleTimerView.OnFinishListener {

    public final SplashAdPresenter owner;

    public CountdownFinishListener2(SplashAdPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onFinish() {
        SplashAdPresenter.finishActivityOf(owner);
    }
}
