/*
 * Receives the video events of a unified interstitial ad for an InterstitialAdListener's
 * presenter, logging each one at error level under FullScreenAdPresenter's log tag. Only two
 * events act: an error clears the presenter's running flag, and a start sends an ad report when
 * the presenter has an event reporter.
 */
package unnamed;

import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

public class VideoAdListener implements UnifiedInterstitialMediaListener {
    public final InterstitialAdListener listener; public VideoAdListener(InterstitialAdListener interstitialAdListener) { listener=interstitialAdListener; }

    @Override
    public void onVideoComplete() {
        LogUtils.logError(FullScreenAdPresenter.getLogTag(listener.presenter), "onVideoComplete");
    }
    @Override
    public void onVideoError(AdError adError) {
        // Clearing the running flag is the only state change on a video error; the other events
        // leave it untouched.
        FullScreenAdPresenter.setRunning(listener.presenter, false);
        String msg = "onVideoError, code = " + adError.getErrorCode() + ", msg = " + adError.getErrorMsg();
        LogUtils.logError(FullScreenAdPresenter.getLogTag(listener.presenter), msg);
    }
    @Override
    public void onVideoInit() {
        LogUtils.logError(FullScreenAdPresenter.getLogTag(listener.presenter), "onVideoInit");
    }
    @Override
    public void onVideoLoading() {
        LogUtils.logError(FullScreenAdPresenter.getLogTag(listener.presenter), "onVideoLoading");
    }
    @Override
    public void onVideoPageClose() {
        LogUtils.logError(FullScreenAdPresenter.getLogTag(listener.presenter), "onVideoPageClose");
    }
    @Override
    public void onVideoPageOpen() {
        LogUtils.logError(FullScreenAdPresenter.getLogTag(listener.presenter), "onVideoPageOpen");
    }
    @Override
    public void onVideoPause() {
        LogUtils.logError(FullScreenAdPresenter.getLogTag(listener.presenter), "onVideoPause");
    }
    @Override
    public void onVideoReady(long l) {
        // The long argument of onVideoReady is not used.
        LogUtils.logError(FullScreenAdPresenter.getLogTag(listener.presenter), "onVideoReady");
    }
    @Override
    public void onVideoStart() {
        LogUtils.logError(FullScreenAdPresenter.getLogTag(listener.presenter), "onVideoStart");
        if (FullScreenAdPresenter.getEventReporter(listener.presenter) != null) {
            // The report goes out with platform "广点通", ad type "全屏视频" and position "1", with
            // getNativeUnifiedIdQ() as the first argument, the report type.
            FullScreenAdPresenter.getEventReporter(listener.presenter).reportAd(AdCodeIdUtils.getNativeUnifiedIdQ(), "广点通", "全屏视频", "1");
        }

    }
}
