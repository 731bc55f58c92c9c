/*
 * Parses the reply to a send-code request. On status 200 it starts the activity's countdown timer
 * and shows a toast; on any other status it shows the reply's result as a toast.
 */
package unnamed;

import android.util.Log;

import com.garrilix.yundong.Bean.ResponseInfo;
import com.garrilix.yundong.Ui.BindPhoneActivity;

/**
 * 处理发送绑定手机号验证码的返回结果
 *
 */
public class BindPhoneCodeTask implements Runnable {

    public final SendCodeCallback owner;
    public final String responseText;

    public BindPhoneCodeTask(SendCodeCallback owner, String response) {
        this.owner = owner;
        this.responseText = response;
    }

    @Override
    public void run() {
        Log.d("TAG","---------- responseStr =" + responseText);
        ResponseInfo responseInfo = JsonParser2.parseResponseInfo(responseText);
        // A reply that cannot be parsed ends here, with no toast and no timer.
        if(null == responseInfo){
            return;
        }

        JsonParser2.parseUserInfo(responseInfo.getMessage());
        if (responseInfo.getStatus()==200){

            BindPhoneActivity.getCountDownTimer(owner.activity).start();
            ToastUtils.show("发送验证码成功");
        }else {
            // Adding the value to an empty string makes a null result show as the text null
            // instead of throwing.
            ToastUtils.show(""+responseInfo.getResult());
        }
    }

}
