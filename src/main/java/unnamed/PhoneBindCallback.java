/*
 * Handles the phone-bind HTTP result, reporting success as login action 5 and failure as 6. A
 * success whose JSON has is_register equal to 1 calls k on the activity; every other success and
 * every failure calls m.
 */
package unnamed;

import android.util.Log;

import com.cmcm.cmgame.activity.PhoneLoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneBindCallback implements HttpClient.HttpCallback {
    public final PhoneLoginActivity activity;

    public PhoneBindCallback(final PhoneLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final String s) {
        Log.i("gamesdk_login", "handlePhoneBind response: " + s);
        new LoginActionReport().report("handlePhoneBind", 5, "", "");
        // Defaults to 0, so a missing field or unparsable body goes the same way as an
        // unregistered number.
        int isRegister = 0;
        try {
            isRegister = new JSONObject(s).getInt("is_register");
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        if (isRegister == 1) {
            Log.i("gamesdk_login", "handlePhoneBind 手机号已经注册");
            PhoneLoginActivity.k(this.activity);
            return;
        }
        PhoneLoginActivity.m(this.activity);
    }

    @Override
    public void onFailure(final Throwable t) {
        Log.e("gamesdk_login", "handlePhoneBind fail", t);
        new LoginActionReport().report("handlePhoneBind", 6, t.getMessage(), "");
        PhoneLoginActivity.m(this.activity);
    }
}
