/*
 * Listens to a native express ad on the withdraw screen and logs clicks, impressions and render
 * results under the activity's tag. A successful render also asks the activity's adapter to
 * refresh, so the rows it binds are redrawn with the rendered ad.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.garrilix.yundong.Ui.WithDrawActivity;

public class WithDrawAdListener2 implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final WithDrawActivity activity;

    public WithDrawAdListener2(WithDrawActivity withDrawActivity) {
        this.activity=withDrawActivity;
    }

    @Override // com.bytedance.sdk.openadsdk.TTNativeExpressAd.ExpressAdInteractionListener
    public void onAdClicked(View view, int i) {
        LogUtils.logError(WithDrawActivity.getTag(this.activity), "广告被点击");
    }

    @Override // com.bytedance.sdk.openadsdk.TTNativeExpressAd.ExpressAdInteractionListener
    public void onAdShow(View view, int i) {
        LogUtils.logError(WithDrawActivity.getTag(this.activity), "广告展示");
    }

    @Override // com.bytedance.sdk.openadsdk.TTNativeExpressAd.ExpressAdInteractionListener
    public void onRenderFail(View view, String str, int i) {
        // A failed render is only logged; nothing is refreshed or removed.
        LogUtils.logError(WithDrawActivity.getTag(this.activity), "msg = " + str + " code = " + i);
    }

    @Override // com.bytedance.sdk.openadsdk.TTNativeExpressAd.ExpressAdInteractionListener
    public void onRenderSuccess(View view, float f, float f2) {
        LogUtils.logError(WithDrawActivity.getTag(this.activity), "渲染成功 width = " + f + " height = " + f2);
        // With no adapter yet there is nothing to refresh, so the render result only reaches the
        // log.
        if (WithDrawActivity.getAdapter(this.activity) == null) {
            return;
        }
        WithDrawActivity.getAdapter(this.activity).notifyDataSetChanged();
    }
}
