/*
 * Lists the callbacks that RewardVideoController sends for a GDT reward video: load, cache, show,
 * exposure, reward, click, completion, close, and an error that carries the SDK's AdError.
 */
package unnamed;

import com.qq.e.comm.util.AdError;

/**
 * Callbacks of a GDT reward video played through RewardVideoController, in the order they come.
 */
public interface GoldFetchListener2 {
    void onAdLoaded();

    void onVideoCached();

    void onAdShown();

    void onAdExposed();

    void onRewarded();

    void onAdClicked();

    void onVideoCompleted();

    void onAdClosed();

    void onAdError(AdError adError);
}
