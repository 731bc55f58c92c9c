/*
 * Validates the phone number and verification code typed into BindPhoneActivity, and asks the
 * activity to bind the phone only when both pass.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.garrilix.yundong.Ui.BindPhoneActivity;

public class BindPhoneClickListener implements View.OnClickListener {

    public final BindPhoneActivity activity;

    public BindPhoneClickListener(BindPhoneActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        String phoneNum = BindPhoneActivity.getEdtPhoneNumber(activity).getText().toString();
        String code = BindPhoneActivity.getEdtVerifyCode(activity).getText().toString();
        // The checks run in order and stop at the first failure, showing one toast: empty number,
        // then a number rejected by DensityUtils.isPhoneNumber, then empty code.
        if (TextUtils.isEmpty(phoneNum)) {

            ToastUtils.showToast("手机号码不能为空");
        } else if (!DensityUtils.isPhoneNumber(phoneNum)) {
            ToastUtils.showToast("请输入正确的手机号码");
        } else if (TextUtils.isEmpty(code)) {

            ToastUtils.showToast("验证码不能为空");
        } else {
            activity.bindPhone(phoneNum, code);
        }
    }

}
