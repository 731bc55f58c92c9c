/*
 * Turns KsFullScreenVideoAd interaction callbacks into logging and reporting on a
 * FullScreenAdPresenter. Every callback logs at error level under the presenter's tag. A click
 * reports event "2" and a playback start reports event "1", both with the draw ad id and fixed
 * labels. Page dismissal calls callCloseAndPost. Errors, completion and skips are only logged.
 */
package unnamed;

import com.kwad.sdk.api.KsFullScreenVideoAd;

public class KsFullScreenAdListener implements KsFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public final FullScreenAdPresenter holder;

    public KsFullScreenAdListener(FullScreenAdPresenter presenter) {
        this.holder = presenter;
    }

    @Override
    public void onAdClicked() {
        // The showing flag is set before reporting, so repeated clicks report only once until the
        // presenter clears the flag.
        if (!FullScreenAdPresenter.isKsShowing(this.holder)) {
            FullScreenAdPresenter.setKsShowing(this.holder, true);
            LogUtils.logError(FullScreenAdPresenter.getLogTag(this.holder), "ks 全屏视频广告点击");
            FullScreenAdPresenter.reportEventOf(this.holder, AdCodeIdUtils.getDrawAdId(), "快手", "全屏视频", "2");
        }
    }

    @Override
    public void onPageDismiss() {
        LogUtils.logError(FullScreenAdPresenter.getLogTag(this.holder), "ks 全屏视频广告关闭");
        FullScreenAdPresenter.callCloseAndPost(this.holder);
    }

    @Override
    public void onVideoPlayError(int code, int extra) {
        LogUtils.logError(FullScreenAdPresenter.getLogTag(this.holder), "ks 全屏视频广告播放出错");
    }

    @Override
    public void onVideoPlayEnd() {
        LogUtils.logError(FullScreenAdPresenter.getLogTag(this.holder), "ks 全屏视频广告播放完成");
    }

    @Override
    public void onVideoPlayStart() {
        LogUtils.logError(FullScreenAdPresenter.getLogTag(this.holder), "ks 全屏视频广告播放开始");
        // The same pattern applies here with the finished flag: only the first playback start is
        // reported while the flag stays set.
        if (!FullScreenAdPresenter.isFinished(this.holder)) {
            FullScreenAdPresenter.setFinished(this.holder, true);
            FullScreenAdPresenter.reportEventOf(this.holder, AdCodeIdUtils.getDrawAdId(), "快手", "全屏视频", "1");
        }
    }

    @Override
    public void onSkippedVideo() {
        LogUtils.logError(FullScreenAdPresenter.getLogTag(this.holder), "ks 全屏视频广告播放跳过");
    }
}
