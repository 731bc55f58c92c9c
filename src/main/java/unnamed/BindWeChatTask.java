/*
 * Runnable that applies the response to a WeChat binding request. A null response only closes the
 * loading dialog. Status 200 marks the user as bound and asks both home positions to refresh. Any
 * other status shows a failure toast and closes the dialog.
 */
package unnamed;

import com.garrilix.yundong.Bean.RefreshHomeEvent;
import com.garrilix.yundong.Bean.ResponseInfo;
import com.garrilix.yundong.Ui.WithDrawActivity;
import org.greenrobot.eventbus.EventBus;

/**
 * 微信绑定结果处理
 */
public class BindWeChatTask implements Runnable {
    public final BindWechatCallback callback;
    public final ResponseInfo info;

    public BindWeChatTask(BindWechatCallback callback, ResponseInfo info) {
        this.callback = callback;
        this.info = info;
    }

    @Override
    public void run() {
        if (info == null) {
            callback.activity.dismissLoadingDialog();
            return;
        }
        if (info.getStatus() == 200) {
            ToastUtils.show("绑定成功！");
            // Sets the bind flag on the user info held for the callback's activity.
            WithDrawActivity.getUserInfo(callback.activity).setBind_wx(true);
            // Two events, one per position, so both the main page and the me page refresh.
            EventBus.getDefault().post(new RefreshHomeEvent(true, RefreshHomeEvent.POSITION_HOME_MAIN));
            EventBus.getDefault().post(new RefreshHomeEvent(true, RefreshHomeEvent.POSITION_HOME_ME));
        } else {
            ToastUtils.show("绑定失败，请稍后再试！");
            callback.activity.dismissLoadingDialog();
        }
    }
}
