/*
 * Runnable that warns the user an account switch failed, logs the event and closes the game
 * activity it was given.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import com.cmcm.cmgame.activity.H5GameActivity;

public class AccountSwitchFailure implements Runnable {
    public final H5GameActivity activity;

    public AccountSwitchFailure(
         H5GameActivity h5gameactivity)
    {
        activity = h5gameactivity;
    }

    @Override
    public void run()
    {
        // Duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(activity, "账号切换失败，请重新进入游戏", 1).show();
        Log.i("mebrBind", "remind real");
        activity.finish();
    }
}
