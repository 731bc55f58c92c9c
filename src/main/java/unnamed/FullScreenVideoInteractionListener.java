/*
 * Interaction listener for a TT full-screen video loaded through the given load listener. It
 * reaches the presenter through host.presenter for logging, reporting and closing. The shown and
 * clicked flags make each report fire at most once per listener instance, even if the SDK calls
 * back repeatedly.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * Interaction callbacks of the TT full-screen video of FullScreenAdPresenter: the first show and the first bar
 * click are reported ("1" and "2"); closing the video closes the presenter (CloseFullScreenVideoEvent).
 */
public class FullScreenVideoInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    public final FullScreenVideoLoadListener host;
    public boolean shown;
    public boolean clicked;

    public FullScreenVideoInteractionListener(FullScreenVideoLoadListener host) {
        this.host = host;
    }

    @Override
    public void onAdShow() {
        LogUtils.logError(FullScreenAdPresenter.getLogTag(host.presenter), "TTFullScreenVideo onAdShow");
        if (!shown) {
            shown = true;
            // Reported under the reward code id with action "1" for a show; the click below uses
            // "2".
            FullScreenAdPresenter.reportEventOf(host.presenter, AdCodeIdUtils.getRewardCodeId(), "穿山甲", "全屏视频", "1");
        }
    }

    @Override
    public void onAdVideoBarClick() {
        LogUtils.logError(FullScreenAdPresenter.getLogTag(host.presenter), "TTFullScreenVideo onAdVideoBarClick");
        if (!clicked) {
            clicked = true;
            FullScreenAdPresenter.reportEventOf(host.presenter, AdCodeIdUtils.getRewardCodeId(), "穿山甲", "全屏视频", "2");
        }
    }

    @Override
    public void onAdClose() {
        LogUtils.logError(FullScreenAdPresenter.getLogTag(host.presenter), "TTFullScreenVideo onAdClose");
        // Every close is passed on, unlike show and click, which are reported only once.
        FullScreenAdPresenter.callCloseAndPost(host.presenter);
    }

    @Override
    public void onVideoComplete() {
        // Completion and skip are only logged; no report is sent for either.
        LogUtils.logError(FullScreenAdPresenter.getLogTag(host.presenter), "TTFullScreenVideo onVideoComplete");
    }

    @Override
    public void onSkippedVideo() {
        LogUtils.logError(FullScreenAdPresenter.getLogTag(host.presenter), "TTFullScreenVideo onSkippedVideo");
    }
}
