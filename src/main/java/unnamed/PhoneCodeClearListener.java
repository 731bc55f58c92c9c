/*
 * Click handler that clears the text of the view returned by PhoneLoginActivity.g and sets it back
 * to the input-phone-code hint, shown in the normal hint colour.
 */
package unnamed;

import android.view.View;

import com.cmcm.cmgame.R;
import com.cmcm.cmgame.activity.PhoneLoginActivity;

public class PhoneCodeClearListener implements View.OnClickListener {
    public final PhoneLoginActivity loginActivity;

    public PhoneCodeClearListener(PhoneLoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onClick(View v) {
        //清除信息 + 恢复样式
        PhoneLoginActivity.g(loginActivity).setText(null);
        PhoneLoginActivity.g(loginActivity).setHint(R.string.cmgame_sdk_login_input_phone_code);
        PhoneLoginActivity.g(loginActivity).setHintTextColor(loginActivity.getResources().getColor(R.color.cmgame_sdk_hint_normal_text));
    }
}
