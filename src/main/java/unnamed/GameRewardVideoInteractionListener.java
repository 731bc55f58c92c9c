/*
 * Receives the play events of the reward video that GameAdManager loaded. Each event is first
 * reported through the manager with its own event code and then passed to the manager's callback,
 * when one is set. The callback is looked up again on every event. Closing ends the cycle: the
 * played ad is dropped from the manager and loadRewardAd starts the next load.
 * GameRewardVideoLoadListener then stores the new ad and attaches this listener to it.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * The game manager's reward video play: each step is reported and handed to the manager's reward
 * callback; once the video closes the ad is used up and the next one is loaded.
 */
public class GameRewardVideoInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {
    public final GameAdManager manager;

    public GameRewardVideoInteractionListener(GameAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShow() {
        GameAdManager.reportAdEventOf(manager, (byte) 1);
        if (GameAdManager.getCallbackOf(manager) != null) {
            GameAdManager.getCallbackOf(manager).onAdShow();
        }
    }

    @Override
    public void onAdVideoBarClick() {
        GameAdManager.reportAdEventOf(manager, (byte) 2);
        if (GameAdManager.getCallbackOf(manager) != null) {
            GameAdManager.getCallbackOf(manager).onAdClick();
        }
    }

    @Override
    public void onAdClose() {
        // The close is reported and the callback told before the ad is cleared. Because of this,
        // the callback still runs while the manager holds the closed ad.
        GameAdManager.reportAdEventOf(manager, (byte) 20);
        if (GameAdManager.getCallbackOf(manager) != null) {
            GameAdManager.getCallbackOf(manager).onAdClose();
        }
        // The manager's ad is set to null before the new load starts. The next ad is stored only
        // when its load succeeds.
        GameAdManager.setRewardVideoAdOf(manager, null);
        manager.loadRewardAd();
    }

    @Override
    public void onVideoComplete() {
        GameAdManager.reportAdEventOf(manager, (byte) 22);
        if (GameAdManager.getCallbackOf(manager) != null) {
            GameAdManager.getCallbackOf(manager).onRewardVideoComplete();
        }
    }

    @Override
    public void onVideoError() {
        // A video error is not reported through reportAdEventOf. Only the callback hears of it.
        if (GameAdManager.getCallbackOf(manager) != null) {
            GameAdManager.getCallbackOf(manager).onRewardVideoError();
        }
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
        // The reward verification is only logged. Its flag, amount and name reach neither the
        // report nor the callback.
        LogUtils.debug("gamesdk_TTGameAd", "onRewardVerify " + rewardVerify + " amount: " + rewardAmount + " name: " + rewardName);
    }

    @Override
    public void onSkippedVideo() {
        // A skip is only reported, and the callback is not told of it.
        GameAdManager.reportAdEventOf(manager, (byte) 25);
    }
}
