/*
 * Handles callbacks from a native express ad on the sign screen. Each event is logged, and showing
 * or clicking the ad switches the activity's sign flag. A show event is reported once, and a click
 * event is reported when signing was blocked. A failed render falls back to another ad loader, and
 * a successful render refreshes the activity's list adapter. All state lives in the SignActivity
 * and is reached through its static accessors.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.garrilix.yundong.Ui.SignActivity;

public class AdInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {

    public final SignActivity activity;

    public AdInteractionListener(SignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked(View view, int type) {
        LogUtils.logError(SignActivity.getTag(activity), "广告被点击");
        //广告被点击
        if(!SignActivity.isCanSign(activity)){
            // The flag is set before reporting, so further clicks report nothing until the next
            // show clears it again.
            SignActivity.setCanSign(activity, true);
            SignActivity.reportEvent(activity, AdCodeIdUtils.getSplashAdCodeId(), "穿山甲", "信息流广告", "2");
        }
    }

    @Override
    public void onAdShow(View view, int type) {
        //广告被展示
        LogUtils.logError(SignActivity.getTag(activity), "广告展示");
        SignActivity.setCanSign(activity, false);

        if(!SignActivity.isAdBinding(activity)){
            SignActivity.setAdBinding(activity, true);
            SignActivity.reportEvent(activity, AdCodeIdUtils.getSplashAdCodeId(), "穿山甲", "信息流广告", "1");
        }

    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        LogUtils.logError(SignActivity.getTag(activity), "msg = " + msg + " code = " + code);
        activity.loadGdtExpressAd();
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        LogUtils.logError(SignActivity.getTag(activity), "渲染成功 width = " + width + " height = " + height);
        // The adapter may not exist yet when rendering finishes, and then the refresh is skipped.
        if(SignActivity.getAdapter(activity) == null){
            return;
        }
        SignActivity.getAdapter(activity).notifyDataSetChanged();
    }
}
