/*
 * Handles interaction and render callbacks for an express feed ad shown by a SignInAdPresenter.
 * Click, show and render-failure events are only logged under the presenter's tag. A successful
 * render puts the rendered view into the presenter's container and makes the container visible
 * first if it is hidden.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * 穿山甲模板信息流广告交互回调
 */

public class ExpressFeedAdListener implements TTNativeExpressAd.ExpressAdInteractionListener {

    public final SignInAdPresenter owner;

    public ExpressFeedAdListener(SignInAdPresenter signInAdPresenter) {
        this.owner = signInAdPresenter;
    }

    @Override
    public void onAdClicked(View view, int i) {
        LogUtils.logWarn(SignInAdPresenter.getTag(owner), "TTFeed onAdClicked ");
    }

    @Override
    public void onAdShow(View view, int i) {
        LogUtils.logWarn(SignInAdPresenter.getTag(owner), "TTFeed onAdShow ");
    }

    @Override
    public void onRenderFail(View view, String s, int i) {
        LogUtils.logWarn(SignInAdPresenter.getTag(owner), "TTFeed onRenderFail msg = " + s + " code = " + i);
    }

    @Override
    public void onRenderSuccess(View inflateView, float v, float v1) {
        LogUtils.logWarn(SignInAdPresenter.getTag(owner), "TTFeed onRenderSuccess width = " + v + " height = " + v1);
        // Both the rendered view and the container must exist; otherwise the render result is not
        // shown.
        if (inflateView != null && SignInAdPresenter.getContainer(owner) != null) {
            if (SignInAdPresenter.getContainer(owner).getVisibility() != View.VISIBLE)
                SignInAdPresenter.getContainer(owner).setVisibility(View.VISIBLE);

            // A view that already has a parent is skipped, because addView would throw
            // IllegalStateException for it. Otherwise earlier children are removed, so the
            // container ends up holding only this ad.
            if (inflateView != null && inflateView.getParent() == null) {
                SignInAdPresenter.getContainer(owner).removeAllViews();
                SignInAdPresenter.getContainer(owner).addView(inflateView);
            }
        }
    }
}
