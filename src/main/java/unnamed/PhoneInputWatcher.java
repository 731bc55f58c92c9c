/*
 * Text watcher for the phone number field that shows the view from PhoneLoginActivity.i only while
 * there is text. When the text becomes empty it resets the hint and hint colour on the view from
 * PhoneLoginActivity.g.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.cmcm.cmgame.R;
import com.cmcm.cmgame.activity.PhoneLoginActivity;

// 监视电话号码的输入内容

public class PhoneInputWatcher implements TextWatcher {

    public final PhoneLoginActivity activity;

    public PhoneInputWatcher(PhoneLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A null sequence is treated the same as empty text.
        boolean isEmpty = (s == null || TextUtils.isEmpty(s.toString()));
        PhoneLoginActivity.i(activity).setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        // Non-empty text leaves the view from g unchanged, so only clearing the field restores the
        // default hint.
        if (isEmpty) {
            PhoneLoginActivity.g(activity).setHint(R.string.cmgame_sdk_login_input_phone_code);
            PhoneLoginActivity.g(activity).setHintTextColor(activity.getResources().getColor(R.color.cmgame_sdk_hint_normal_text));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


}
