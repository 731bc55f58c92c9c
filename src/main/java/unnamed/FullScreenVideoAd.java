/*
 * Subclass of FullVideoAdLoader that registers itself as its own interaction callback. It relays
 * show, click and close to whichever RewardCallback the latest showAd call supplied. Each showAd
 * replaces the stored callback and mode, so only one caller is served at a time.
 */
package unnamed;

import android.app.Activity;

/**
 * The game screen's full-screen video: the full-video loader bound to the screen, whose steps go
 * to the caller of the current show. Standing in for a reward video, a watched video counts as a
 * completed reward video.
 */
public class FullScreenVideoAd extends FullVideoAdLoader implements FullVideoAdLoader.InteractionCallback {
    public boolean fromRewardVideo;
    public RewardCallback rewardCallback;

    public FullScreenVideoAd(Activity activity) {
        this.activity = activity;
        setInteractionCallback(this);
    }

    public void loadAd(String codeId, String gameName, String gameId) {
        // Arguments are passed on in the loader's (activity, gameId, codeId) order, using the
        // activity given at construction.
        loadAd(activity, gameId, codeId);
    }

    /** Shows the loaded video to the callback; false when none is loaded. */
    public boolean showAd(boolean fromRewardVideo, RewardCallback callback) {
        this.fromRewardVideo = fromRewardVideo;
        this.rewardCallback = callback;
        return showAd();
    }

    public void release() {
        // With activity and ad cleared, later showAd calls return false until loadAd runs again.
        activity = null;
        ad = null;
        rewardCallback = null;
    }

    @Override
    public void onAdShow() {
        if (rewardCallback != null) {
            rewardCallback.onAdShow();
        }
    }

    @Override
    public void onAdClick() {
        if (rewardCallback != null) {
            rewardCallback.onAdClick();
        }
    }

    @Override
    public void onAdClose() {
        if (rewardCallback != null) {
            rewardCallback.onAdClose();
        }
    }

    @Override
    public void onVideoComplete() {
        // Completion counts as a reward only when this show stood in for a reward video; a skip
        // reports nothing.
        if (fromRewardVideo && rewardCallback != null) {
            rewardCallback.onRewardVideoComplete();
        }
    }

    @Override
    public void onSkippedVideo() {
    }
}
