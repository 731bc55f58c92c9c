/*
 * Receives native ad load results for a RewardAdDialogFragment and clears the fragment's
 * requesting flag first in both outcomes. If AdCodeIdUtils reports no cached ads, the first ad of
 * a loaded batch is bound and shown at once. Otherwise the batch goes into that cache. A failure
 * runs initAdLayoutsOn on the fragment's root view, guarded by isPaused.
 */
package unnamed;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * Tx 广告数据请求
 */
public class TxNativeAdListener2 implements NativeADUnifiedListener {
    public final RewardAdDialogFragment owner;
    public TxNativeAdListener2(RewardAdDialogFragment rewardAdDialogFragment) {
        this.owner = rewardAdDialogFragment;
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> nativeUnifiedADData) {
        RewardAdDialogFragment.setRequestingFlag(owner, false);
        // A null or empty batch changes nothing beyond the flag.
        if (nativeUnifiedADData != null && nativeUnifiedADData.size() > 0) {
            //缓存为空，则设置第一个到广告展示
            if (!AdCodeIdUtils.hasNativeAds()) {
                // Only the first ad of the batch is used in this branch.
                RewardAdDialogFragment.setAdData(owner, nativeUnifiedADData.get(0));
                LogUtils.logError(owner.logTag, "Tx 广告缓存 is null");
                RewardAdDialogFragment.bindNativeAdOn(owner, RewardAdDialogFragment.getAdData(owner));
            } else { //否则添加到缓存
                LogUtils.logError(owner.logTag, "Tx 缓存AD");
                AdCodeIdUtils.setNativeAds(nativeUnifiedADData);
            }
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        //请求广告失败
        LogUtils.logError(owner.logTag, "Tx onNoAd error code: " + adError.getErrorCode() + ", error msg: " + adError.getErrorMsg());
        RewardAdDialogFragment.setRequestingFlag(owner, false);
        // isPaused acts as a one-time guard: it is set before the layouts are rebuilt, so later
        // failures skip the rebuild until it is cleared, as SquareLotteryDialog.showDialog does.
        if(!owner.isPaused && RewardAdDialogFragment.getRootView(owner) != null) {
            owner.isPaused = true;
            RewardAdDialogFragment.initAdLayoutsOn(owner, RewardAdDialogFragment.getRootView(owner));
        }
    }
}
