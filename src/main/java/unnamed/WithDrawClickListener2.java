/*
 * Click handler for a dialog on the withdraw screen whose behaviour depends on action. Action 0
 * sends a WeChat authorization request. Action 1 closes the screen and posts an event for the home
 * main page. Any other value only closes the screen. The dialog is dismissed in every case.
 */
package unnamed;

import android.view.View;

import com.garrilix.yundong.Bean.HomeViewPageEvent;
import com.garrilix.yundong.Ui.WithDrawActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import org.greenrobot.eventbus.EventBus;

public class WithDrawClickListener2 implements View.OnClickListener {
    public final WithDrawActivity activity;
    public final int action;
    public final TransparentDialog dialog;

    public WithDrawClickListener2(WithDrawActivity activity, int action, TransparentDialog dialog) {
        this.activity = activity;
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (action == 0) {
            SendAuth.Req wxReq = new SendAuth.Req();

            // The snsapi_userinfo scope asks for the user's profile, and WeChat returns the state
            // string with the response, so the reply can be matched to this bind request.
            wxReq.scope = "snsapi_userinfo";
            wxReq.state = "wechat_sdk_bind";

            // Registers the API first when none exists yet, before the second lookup that sends
            // the request.
            if (WithDrawActivity.getWxApi(activity) == null) {
                WithDrawActivity.callRegisterWxApi(activity);
            }

            // 调用api接口
            WithDrawActivity.getWxApi(activity).sendReq(wxReq);
            dialog.dismiss();
        } else if (action == 1) {
            // The dialog is dismissed before the activity finishes, and the home-page event is
            // posted after that.
            dialog.dismiss();
            activity.finish();
            EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_MAIN_PAGE));
        } else {
            dialog.dismiss();
            activity.finish();
        }
    }
}
