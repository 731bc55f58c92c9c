/*
 * When run, passes the script to evaluateJavascript on the object MembershipCenterActivity.d
 * returns for the activity, with no result callback; that call needs Android 4.4.
 */
package unnamed;

import android.os.Build;
import android.support.annotation.RequiresApi;

import com.cmcm.cmgame.membership.MembershipCenterActivity;

public class JsEvaluateTask implements Runnable {
    public final MembershipCenterActivity activity;
    public final String script;

    public JsEvaluateTask(MembershipCenterActivity activity, String script) {
        this.activity = activity;
        this.script = script;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void run() {
        MembershipCenterActivity.d(this.activity).evaluateJavascript(this.script, null);
    }
}
