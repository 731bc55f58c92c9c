/*
 * Game-launch listener that forwards the game id and name, together with the stored activity and
 * context, to H5GameActivity's static a method.
 */
package unnamed;

import android.content.Context;

import com.cmcm.cmgame.activity.H5GameActivity;

public class H5GameLauncher implements GameLaunchListener {
    public final H5GameActivity activity;
    public final Context context;

    public H5GameLauncher(H5GameActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onGameLaunch(String gameId, String gameName) {
        H5GameActivity.a(activity, context, gameId, gameName);
    }
}
