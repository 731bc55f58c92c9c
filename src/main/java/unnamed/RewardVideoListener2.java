/*
 * Turns the reward-video ad callbacks into state changes and calls on a RewardVideoController. The
 * controller's showing flag and its suppress-result flag decide which events reach notifyResult.
 * Close, reward and completion need both the ad to be showing and results not suppressed, while
 * errors need only the latter. Each event is also passed to the controller's optional ad listener,
 * fetched again each time. A show and the first click of each showing are reported as events.
 */
package unnamed;

import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

public class RewardVideoListener2 implements RewardVideoADListener {
    public final RewardVideoController controller;

    public RewardVideoListener2(RewardVideoController controller) {
        this.controller = controller;
    }

    @Override
    public void onADClick() {
        // The listener can be null, so every callback checks it before use.
        if (RewardVideoController.getAdListener(this.controller) != null) {
            RewardVideoController.getAdListener(this.controller).onAdClicked();
        }
        // onADShow resets this flag, so only the first click of each showing is reported with code
        // "2". Later clicks still reach the listener.
        if (!RewardVideoController.isClickReported(this.controller)) {
            RewardVideoController.setClickReported(this.controller, true);
            RewardVideoController.reportEvent(this.controller, AdCodeIdUtils.getGdtRewardVideoId(), "广点通", "激励视频", "2");
        }
        LogUtils.logDebug(RewardVideoController.getTag(this.controller), "RewardVideoGDK bar click");
    }

    @Override
    public void onADClose() {
        // With results allowed and showing true, a close sends 0. If the ad was not showing or
        // results are suppressed, a request code of 6000 leads to handleClose instead, and any
        // other code sends nothing.
        if (!RewardVideoController.isResultSuppressed(this.controller) && this.controller.showing) {
            RewardVideoController.notifyResult(this.controller, 0);
        } else if (6000 == RewardVideoController.getRequestCode(this.controller)) {
            RewardVideoController.handleClose(this.controller);
        }
        // This is cleared only after the check above has read it, so a close never sees its own
        // reset.
        this.controller.showing = false;
        if (RewardVideoController.shouldFinishActivity(this.controller) && RewardVideoController.getActivity(this.controller) != null) {
            RewardVideoController.getActivity(this.controller).finish();
        }
        if (RewardVideoController.getAdListener(this.controller) != null) {
            RewardVideoController.getAdListener(this.controller).onAdClosed();
        }
        LogUtils.logDebug(RewardVideoController.getTag(this.controller), "RewardVideoGDK close");
    }

    @Override
    public void onADExpose() {
        if (RewardVideoController.getAdListener(this.controller) != null) {
            RewardVideoController.getAdListener(this.controller).onAdExposed();
        }
        LogUtils.logDebug(RewardVideoController.getTag(this.controller), "RewardVideoGDK onADExpose");
    }

    @Override
    public void onADLoad() {
        LogUtils.logError(RewardVideoController.getTag(this.controller), "RewardVideoGDK onADLoad");
        // A successful load shows the ad at once, so the listener's onAdLoaded comes after showAD
        // has already been called.
        RewardVideoController.getRewardVideoAD(this.controller).showAD();
        if (RewardVideoController.getAdListener(this.controller) != null) {
            RewardVideoController.getAdListener(this.controller).onAdLoaded();
        }
    }

    @Override
    public void onADShow() {
        RewardVideoController.setClickReported(this.controller, false);
        // This is set before the listener and the report run, so any close, reward or completion
        // that follows counts as happening while showing.
        this.controller.showing = true;
        LogUtils.logDebug(RewardVideoController.getTag(this.controller), "RewardVideoGDK show");
        if (RewardVideoController.getAdListener(this.controller) != null) {
            RewardVideoController.getAdListener(this.controller).onAdShown();
        }
        // A show is reported with code "1", and the first click with code "2".
        RewardVideoController.reportEvent(this.controller, AdCodeIdUtils.getGdtRewardVideoId(), "广点通", "激励视频", "1");
    }

    @Override
    public void onError(AdError adError) {
        RewardVideoController.setLoadFailed(this.controller, true);
        // The result -1 does not depend on showing, so a failure before the ad ever showed is
        // still sent.
        if (!RewardVideoController.isResultSuppressed(this.controller)) {
            RewardVideoController.notifyResult(this.controller, -1);
        }
        this.controller.showing = false;
        if (RewardVideoController.shouldFinishActivity(this.controller) && RewardVideoController.getActivity(this.controller) != null) {
            RewardVideoController.getActivity(this.controller).finish();
        }
        if (RewardVideoController.getAdListener(this.controller) != null) {
            RewardVideoController.getAdListener(this.controller).onAdError(adError);
        }
        LogUtils.logDebug(RewardVideoController.getTag(this.controller), "RewardVideoGDK error code = " + adError.getErrorCode() + " message = " + adError.getErrorMsg());
    }

    @Override
    public void onReward() {
        LogUtils.logDebug(RewardVideoController.getTag(this.controller), "RewardVideoGDK onReward");
        if (RewardVideoController.getAdListener(this.controller) != null) {
            RewardVideoController.getAdListener(this.controller).onRewarded();
        }
        // Showing stays true here, so a later onADClose still sends result 0 after this 2 unless
        // results become suppressed in between.
        if (!RewardVideoController.isResultSuppressed(this.controller) && this.controller.showing) {
            RewardVideoController.notifyResult(this.controller, 2);
        }
        if (RewardVideoController.shouldFinishActivity(this.controller) && RewardVideoController.getActivity(this.controller) != null) {
            RewardVideoController.getActivity(this.controller).finish();
        }
    }

    @Override
    public void onVideoCached() {
        LogUtils.logError(RewardVideoController.getTag(this.controller), "RewardVideoGDK video cached");
        if (RewardVideoController.getAdListener(this.controller) != null) {
            RewardVideoController.getAdListener(this.controller).onVideoCached();
        }
    }

    @Override
    public void onVideoComplete() {
        // Result 3 goes out before the listener's onVideoCompleted, the reverse of onReward, where
        // the listener is told first.
        if (!RewardVideoController.isResultSuppressed(this.controller) && this.controller.showing) {
            RewardVideoController.notifyResult(this.controller, 3);
        }
        if (RewardVideoController.getAdListener(this.controller) != null) {
            RewardVideoController.getAdListener(this.controller).onVideoCompleted();
        }
        LogUtils.logDebug(RewardVideoController.getTag(this.controller), "RewardVideoGDK complete");
    }
}
