/*
 * RewardCallback adapter that forwards each event to the manager's current callback. It looks that
 * callback up on every call, so a callback set or cleared after this adapter was created is
 * respected. With no callback the event is dropped.
 */
package unnamed;

/**
 * Given to a full-screen video that plays in place of a missing reward video: hands each step to
 * the reward callback the game manager holds when the step happens.
 */
public class FullScreenRewardCallback implements RewardCallback {
    public final GameAdManager manager;

    public FullScreenRewardCallback(GameAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void setAdSource(String adSource) {
        if (GameAdManager.getCallbackOf(manager) != null) {
            GameAdManager.getCallbackOf(manager).setAdSource(adSource);
        }
    }

    @Override
    public void onAdShow() {
        if (GameAdManager.getCallbackOf(manager) != null) {
            GameAdManager.getCallbackOf(manager).onAdShow();
        }
    }

    /**
     * The adSource variant is passed through separately from the no-argument onAdShow; neither
     * calls the other.
     */
    @Override
    public void onAdShow(String adSource) {
        if (GameAdManager.getCallbackOf(manager) != null) {
            GameAdManager.getCallbackOf(manager).onAdShow(adSource);
        }
    }

    @Override
    public void onAdClick() {
        if (GameAdManager.getCallbackOf(manager) != null) {
            GameAdManager.getCallbackOf(manager).onAdClick();
        }
    }

    @Override
    public void onAdClose() {
        if (GameAdManager.getCallbackOf(manager) != null) {
            GameAdManager.getCallbackOf(manager).onAdClose();
        }
    }

    @Override
    public void onRewardVideoComplete() {
        if (GameAdManager.getCallbackOf(manager) != null) {
            GameAdManager.getCallbackOf(manager).onRewardVideoComplete();
        }
    }

    @Override
    public void onRewardVideoError() {
        // Completion and error are both forwarded unchanged, so the manager's callback cannot tell
        // they came from the full-screen substitute.
        if (GameAdManager.getCallbackOf(manager) != null) {
            GameAdManager.getCallbackOf(manager).onRewardVideoError();
        }
    }
}
