/*
 * Receives click, show and render events for a TTNativeExpressAd shown in a
 * RewardAdDialogFragment, logs each one, and reports clicks and the first show through
 * reportAdEvent. The state lives in the fragment's flags: the express flag lets only the first
 * onAdShow report, and onAdShow clears the first-load flag that onAdClicked sets. A failed render
 * falls back to binding a native ad onto the fragment's root view, and a successful one refreshes
 * the fragment's adapter.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * 穿山甲广告监听
 */

public class ExpressAdListener2 implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final RewardAdDialogFragment adView;

    public ExpressAdListener2(RewardAdDialogFragment adView) {
        this.adView = adView;
    }

    @Override
    public void onAdClicked(View view, int type) {
        LogUtils.logError(adView.tag, "广告被点击");
        // A click after the fragment is flagged as dismissed is neither marked nor reported.
        if (RewardAdDialogFragment.isDismissedFlag(adView)) {
            return;
        }
        RewardAdDialogFragment.setFirstLoadFlag(adView, true);
        // The click is reported as a mis-click (误点) when the reporting flag is set, otherwise as a
        // real click (真点); clicks pass event code 2 and shows pass 1.
        adView.reportAdEvent(adView.codeId, "穿山甲", "信息流广告", "2", RewardAdDialogFragment.isReportingFlag(adView) ? "误点" : "真点");
    }

    @Override
    public void onAdShow(View view, int type) {
        RewardAdDialogFragment.setFirstLoadFlag(adView, false);
        if (RewardAdDialogFragment.isExpressFlag(adView)) {
            return;
        } else {
            RewardAdDialogFragment.setExpressFlag(adView, true);
        }
        LogUtils.logError(adView.tag, "广告展示");
        adView.reportAdEvent(adView.codeId, "穿山甲", "信息流广告", "1", "");
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        LogUtils.logError(adView.tag, "" + msg + " code:" + code);
        // The isVisible flag lets only the first failed render bind the native ad, and only when a
        // root view exists.
        if (!adView.isVisible && RewardAdDialogFragment.getRootView(adView) != null) {
            adView.isVisible = true;
            RewardAdDialogFragment.bindNativeAdOn(adView, RewardAdDialogFragment.getRootView(adView));
        }
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        LogUtils.logError(adView.tag, "渲染成功 width" + " = " + width + " height = " + height);
        if (RewardAdDialogFragment.getAdapter(adView) == null) {
            return;
        }
        RewardAdDialogFragment.getAdapter(adView).notifyDataSetChanged();
    }
}
