/*
 * Receives the express ad's callbacks for a WithDrawActivity and logs each one under the
 * activity's tag. Render callbacks also log the time elapsed since the activity's recorded start
 * time. On a successful render the ad's view is placed into the activity's ad container.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.garrilix.yundong.Ui.WithDrawActivity;

public class WithDrawAdListener4 implements TTNativeExpressAd.ExpressAdInteractionListener {

    public final WithDrawActivity activity;

    public WithDrawAdListener4(WithDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked(View view, int type) {
        LogUtils.e(WithDrawActivity.getTag(activity), "TT 广告被点击");
    }

    @Override
    public void onAdShow(View view, int type) {
        LogUtils.e(WithDrawActivity.getTag(activity), "TT 广告展示 type = " + type);
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        // Elapsed milliseconds are now minus the activity's start time, e.g. 1500 when rendering
        // ends 1500 ms after it.
        LogUtils.e(WithDrawActivity.getTag(activity), "ExpressView render fail:" + (System.currentTimeMillis() - WithDrawActivity.getStartTime(activity)));
        LogUtils.e(WithDrawActivity.getTag(activity), "TT " + msg + " code:" + code);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - WithDrawActivity.getStartTime(activity)));
        LogUtils.e(WithDrawActivity.getTag(activity), "TT 渲染成功 width = " + width + " height = " + height);
        // Clearing first leaves the newly rendered view as the container's only child, even if an
        // earlier render added one.
        WithDrawActivity.getAdContainer(activity).removeAllViews();
        WithDrawActivity.getAdContainer(activity).addView(view);
    }
}
