/*
 * Click handler that sends a WeChat authorization request for the user profile scope once the
 * login agreement is accepted.
 */
package unnamed;

import android.view.View;

import com.garrilix.yundong.Ui.LoginActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The WeChat sign-in button: asks for the agreement first, then asks WeChat for an authorization
 * code. WeChat answers through wxapi.WXEntryActivity, which posts the code as a LoginEvent.
 */
public class WechatLoginClickListener implements View.OnClickListener {
    public static final String APP_ID = "YOUR_WX_APP_ID";

    public final LoginActivity activity;

    public WechatLoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Without the agreement only the dialog shows and nothing goes to WeChat.
        if (!LoginActivity.isAgreed(activity)) {
            LoginActivity.showAgreementDialogFor(activity);
            return;
        }
        IWXAPI wxApi = WXAPIFactory.createWXAPI(LoginActivity.getContext(activity), APP_ID, false);
        // The app is registered with WeChat before the request is sent; the false argument to
        // createWXAPI turns off signature checking.
        wxApi.registerApp(APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // Any state other than "wechat_sdk_bind" is a sign-in for WXEntryActivity.
        req.state = "wechat_sdk_login";
        // sendReq returns whether the request was handed over; the result is only logged.
        boolean sent = wxApi.sendReq(req);
        LogUtils.log(LoginActivity.getTag(), "------- sendReq SendAuth " + sent);
    }
}
