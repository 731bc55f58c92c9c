/*
 * Runs the step that opens an H5 game once a game token is known. A valid token is appended as
 * "game_token" to the activity's URL, which already carries the common parameters, and the result
 * is loaded into the activity's web view. An invalid token is reported with the user's uid, passed
 * to the activity's b(true) and shown to the user as the supplied toast text.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.cmcm.cmgame.activity.H5GameActivity;

public class GameUrlLoader implements Runnable {
    public final String gameToken;
    public final Context context;
    public final String toastMessage;
    public final H5GameActivity activity;

    public GameUrlLoader(H5GameActivity activity, String gameToken, Context context, String s) {
        this.activity = activity;
        this.gameToken = gameToken;
        this.context = context;
        this.toastMessage = s;
    }

    @Override
    public void run() {
        // The token is checked with the URL validator, not with a token-specific check.
        if(UrlUtils.isValidUrl(gameToken)) {
            String url = UrlUtils.appendCommonParams(activity.l);
            url = UrlUtils.appendEncodedParam(url, "game_token", gameToken);

            LogUtils.logInfo("gamesdk_h5gamepage", "loadUrl url => " + url);
            this.activity.b.loadUrl(url);
        } else {
            String uid = Long.toString(LoginManager.getInstance().getUid());
            new GameErrorReport().report(6, 4, "Invalid GameToken", "uid:" + uid, "");
            this.activity.b(true);
            Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT).show();
        }
    }
}
