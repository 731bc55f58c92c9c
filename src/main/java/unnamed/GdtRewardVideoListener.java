/*
 * Passes reward-video ad events on to a RewardVideoManager. Each event is logged, and all except
 * load and cache are reported through the manager with a byte event code. Show, error, click,
 * completion and close are also forwarded to the manager's callback when one is set. Close
 * additionally asks the manager to reload.
 */
package unnamed;

import android.util.Log;

import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

public class GdtRewardVideoListener implements RewardVideoADListener {

    public final RewardVideoManager owner;

    public GdtRewardVideoListener(RewardVideoManager manager) {
        this.owner = manager;
    }

    @Override
    public void onADLoad() {
        Log.i("gamesdk_gdtReward", "onADLoad");
    }

    @Override
    public void onVideoCached() {
        Log.i("gamesdk_gdtReward", "onVideoCached");
    }

    @Override
    public void onADShow() {
        Log.i("gamesdk_gdtReward", "onADShow");
        RewardVideoManager.reportErrorOf(owner, (byte) 1);
        // The callback is read from the manager on each event, so a callback set or cleared later
        // takes effect without registering this listener again.
        if (RewardVideoManager.getCallback(owner) != null) {
            RewardVideoManager.getCallback(owner).onAdShow();
        }

    }

    @Override
    public void onADExpose() {
        Log.i("gamesdk_gdtReward", "onADExpose");
        RewardVideoManager.reportErrorOf(owner, (byte) 6);
    }

    @Override
    public void onError(AdError adError) {
        // The log line combines the manager's ad position id with the error code and message from
        // the SDK.
        Log.i("gamesdk_gdtReward", String.format("Reward onNoAD，adPostId = %s, eCode = %d, eMsg = %s", RewardVideoManager.getCodeId(owner), adError.getErrorCode(), adError.getErrorMsg()));
        RewardVideoManager.reportErrorOf(owner, (byte) 21);
        if (RewardVideoManager.getCallback(owner) != null) {
            RewardVideoManager.getCallback(owner).onRewardVideoError();
        }
    }

    @Override
    public void onADClick() {
        Log.i("gamesdk_gdtReward", "onADClick");
        RewardVideoManager.reportErrorOf(owner, (byte) 2);
        if (RewardVideoManager.getCallback(owner) != null) {
            RewardVideoManager.getCallback(owner).onAdClick();
        }
    }

    @Override
    public void onVideoComplete() {
        Log.i("gamesdk_gdtReward", "onVideoComplete");
        RewardVideoManager.reportErrorOf(owner, (byte) 22);
        if (RewardVideoManager.getCallback(owner) != null) {
            RewardVideoManager.getCallback(owner).onRewardVideoComplete();
        }
    }

    @Override
    public void onADClose() {
        Log.i("gamesdk_gdtReward", "onADClose");
        RewardVideoManager.reportErrorOf(owner, (byte) 20);
        if (RewardVideoManager.getCallback(owner) != null) {
            RewardVideoManager.getCallback(owner).onAdClose();
        }
        // Reload is requested after the close callback, so the callback is notified first.
        RewardVideoManager.reloadAdFor(owner);
    }

    /**
     * Reward only reports its event code; the manager's callback is not called here.
     */
    @Override
    public void onReward() {
        RewardVideoManager.reportErrorOf(owner, (byte) 23);
    }
}
