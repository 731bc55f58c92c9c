/*
 * Reads the bind-phone number when "get code" is tapped. It checks, in order, that the number is
 * not empty and that DensityUtils.isPhoneNumber accepts it. Only then does
 * BindPhoneActivity.sendCode run. Each failed check shows its own toast, and the text is used
 * without trimming.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.garrilix.yundong.Ui.BindPhoneActivity;

/**
 * "Get code" button of the bind-phone screen: checks the number, then asks the server to send the code.
 */
public class GetCodeClickListener implements View.OnClickListener {

    public final BindPhoneActivity activity;

    public GetCodeClickListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String phoneNum = BindPhoneActivity.getEdtPhoneNumber(activity).getText().toString();
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtils.showToast("手机号码不能为空");
        } else if (!DensityUtils.isPhoneNumber(phoneNum)) {
            ToastUtils.showToast("请输入正确的手机号码");
        } else {
            activity.sendCode(phoneNum);
        }
    }
}
