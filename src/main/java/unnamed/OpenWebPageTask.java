/*
 * Runnable that opens a URL in CommonWebviewActivity by starting it with the URL under the
 * key_target_url extra.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.cmcm.cmgame.activity.CommonWebviewActivity;
import com.cmcm.cmgame.membership.BaseGameJs;

/**
 * 打开外链
 */
public class OpenWebPageTask implements Runnable {

    public final BaseGameJs gameJs;
    public final Activity activity;
    public final String url;

    /**
     * The message argument is used directly as the target URL.
     */
    public OpenWebPageTask(BaseGameJs gameJs, Activity activity, String message) {
        this.gameJs = gameJs;
        this.activity = activity;
        this.url = message;
    }

    @Override
    public void run() {
        // Uses the stored activity as the launch context, so no new-task flag is needed.
        Intent intent = new Intent(activity, CommonWebviewActivity.class);
        intent.putExtra("key_target_url", url);
        activity.startActivity(intent);
    }
}
