/*
 * Receives load results for a full-screen video ad and reports them to FullScreenAdPresenter
 * through its static accessors. Errors clear the running flag and retry through loadKsAd while the
 * retry count is below three, then close the presenter. A loaded ad gets an interaction listener
 * and is shown on the presenter's activity.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * 加载回调
 */
public class FullScreenVideoLoadListener implements TTAdNative.FullScreenVideoAdListener {

    public final FullScreenAdPresenter presenter;

    public FullScreenVideoLoadListener(FullScreenAdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(int code, String message) {
        FullScreenAdPresenter.setRunning(presenter, false);
        String msg = "TTFullScreenVideo, code = " + code + ", msg = " + message;
        LogUtils.logError(FullScreenAdPresenter.getLogTag(presenter), msg);
        // While the counter is below 3 it is incremented and loading is retried; once it reaches
        // 3, the presenter is closed instead.
        if (FullScreenAdPresenter.getRetryCount(presenter) < 3) {
            FullScreenAdPresenter.nextRetryCount(presenter);
            presenter.loadKsAd();
        } else {
            FullScreenAdPresenter.callCloseAndPost(presenter);
        }
    }

    @Override
    public void onFullScreenVideoCached() {
        // Caching only clears the running flag; showing already happens in
        // onFullScreenVideoAdLoad.
        FullScreenAdPresenter.setRunning(presenter, false);
        LogUtils.logError(FullScreenAdPresenter.getLogTag(presenter), "onFullScreenVideoCached");
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
        ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new FullScreenVideoInteractionListener(this));
        ttFullScreenVideoAd.showFullScreenVideoAd(FullScreenAdPresenter.getActivity(presenter));
    }
}
