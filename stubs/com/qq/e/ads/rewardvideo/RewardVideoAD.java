// Stand-in for the GDT (Tencent) ad SDK, not served by any registry: a reward video that plays at once, no network.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.qq.e.comm.util.AdError;

public class RewardVideoAD {

    /** How long a loaded ad may be shown, in milliseconds. */
    private static final long VALID_MILLIS = 30 * 60 * 1000L;

    private final RewardVideoADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loaded;
    private boolean shown;
    private long expireTimestamp;

    public RewardVideoAD(Context context, String appId, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    /** Answers on the main thread with onADLoad, then onVideoCached. */
    public void loadAD() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                shown = false;
                expireTimestamp = SystemClock.elapsedRealtime() + VALID_MILLIS;
                listener.onADLoad();
                listener.onVideoCached();
            }
        });
    }

    /** Plays the loaded ad to its end: onADShow, onADExpose, onReward, onVideoComplete, onADClose. */
    public void showAD() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!loaded || shown) {
                    listener.onError(new AdError(4014, "no loaded ad to show"));
                    return;
                }
                shown = true;
                listener.onADShow();
                listener.onADExpose();
                // onReward fires in the same step as onADShow, with no video played. The SDK
                // grants the reward only after its video has played.
                listener.onReward();
                listener.onVideoComplete();
                listener.onADClose();
            }
        });
    }

    public boolean hasShown() {
        return shown;
    }

    /** The time, on the SystemClock.elapsedRealtime() scale, after which the loaded ad may not be shown. */
    public long getExpireTimestamp() {
        return expireTimestamp;
    }
}
