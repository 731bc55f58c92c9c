/*
 * Video preload listener for a native ad. Only once the video is cached does it show the held ad
 * on the owning RewardAdDialogFragment. A cache failure only logs the message, and no show happens
 * on that path; both events log at error level.
 */
package unnamed;

import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.VideoPreloadListener;

class VideoCacheListener implements VideoPreloadListener {

    private final NativeUnifiedADData adData;
    private final RewardAdDialogFragment owner;

    VideoCacheListener(RewardAdDialogFragment outer, NativeUnifiedADData adData) {
        this.owner = outer;
        this.adData = adData;
    }

    @Override
    public void onVideoCacheFailed(int errorCode, String msg) {
        LogUtils.logError(owner.logTag, "Tx onVideoCacheFailed : " + msg);
    }

    @Override
    public void onVideoCached() {
        LogUtils.logError(owner.logTag, "Tx onVideoCached");
        RewardAdDialogFragment.showNativeAdOn(owner, adData);
    }
}
