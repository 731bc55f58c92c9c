/*
 * Handles the result of GameAdManager's reward video load. On success the ad is stored in the
 * manager, and the manager's play listener is attached so the later play events reach it. On
 * failure the error is logged with the reward video id, reported as a load event, sent to
 * ErrMsgEvent, and the manager's full-screen video load is started instead.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * The game manager's reward video load: a loaded ad is kept with the manager's play listener; on a
 * failure the full-screen video is loaded, as it can stand in for the reward video.
 */
public class GameRewardVideoLoadListener implements TTAdNative.RewardVideoAdListener {
    public final GameAdManager manager;

    public GameRewardVideoLoadListener(GameAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onError(int code, String message) {
        LogUtils.logInfo("gamesdk_TTGameAd", "loadRewardAd onError code: " + code + " message: " + message
                + " mRewardVideoADId: " + GameAdManager.getRewardVideoIdOf(manager));
        // The failure goes out twice: once as an ad event through the manager and once as an error
        // message with the SDK code and text.
        GameAdManager.reportAdEventOf(manager, (byte) 21);
        ErrMsgEvent.report("onError-游戏激励视频", code, message);
        GameAdManager.loadFullScreenAdOf(manager);
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        LogUtils.debug("gamesdk_TTGameAd", "loadRewardAd onRewardVideoAdLoad");
        // The ad is stored before its listener is set. Both steps finish within this call, so the
        // stored ad always has the play listener attached.
        GameAdManager.setRewardVideoAdOf(manager, ad);
        ad.setRewardAdInteractionListener(GameAdManager.getRewardListenerOf(manager));
    }

    @Override
    public void onRewardVideoCached() {
        // Caching is only logged. The ad was already stored when it loaded.
        LogUtils.debug("gamesdk_TTGameAd", "loadRewardAd onRewardVideoCached");
    }
}
