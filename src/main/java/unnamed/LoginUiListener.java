package unnamed;

import com.garrilix.yundong.Bean.ReqThirdPart;
import com.garrilix.yundong.Ui.LoginActivity;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/** 处理登录页第三方登录回调。 */
public class LoginUiListener implements IUiListener {

    public final LoginActivity activity;

    /**
     * 保存登录页上下文。
     *
     * @param activity 登录页面
     */
    public LoginUiListener(LoginActivity activity) {
        this.activity = activity;
    }

    /** 解析第三方登录结果。 */
    @Override
    public void onComplete(Object param) {
        // The result is passed on in its string form, so a null result would throw here. Cancel
        // and error events are ignored. The openid is the one of the QQ login's token.
        ReqThirdPart info = JsonParser2.parseThirdPartLogin(param.toString());
        LoginActivity.submitLoginFor(activity, info.getNickName(), info.getUnionid(),
                LoginActivity.mTencent.getQQToken().getOpenId(), info.getGender() + "",
                info.getAvatar(), info.getCity(), info.getUnionid());
    }

    /** 取消事件无额外动作。 */
    @Override
    public void onCancel() {
    }

    /** 错误事件无额外动作。 */
    @Override
    public void onError(UiError error) {
    }
}
