// Stand-in for the cmgame H5 mini-game SDK (not served by any registry): the game page, opened with a game's id and name.
package com.cmcm.cmgame.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.cmcm.cmgame.report.do_;

public class H5GameActivity extends BaseH5GameActivity {
    private TextView errorView;

    public static void a(Context context, GameInfo gameInfo, do_.do__2 reportCallback) {
        start(context, H5GameActivity.class, gameInfo.getGameId(), gameInfo.getName());
    }

    /** Opens another game from a running one, in place of it. */
    public static void a(H5GameActivity activity, Context context, String gameId, String gameName) {
        start(context, H5GameActivity.class, gameId, gameName);
        activity.finish();
    }

    static void start(Context context, Class<? extends Activity> page, String gameId, String gameName) {
        Intent intent = new Intent(context, page);
        intent.putExtra(EXTRA_GAME_ID, gameId);
        intent.putExtra(EXTRA_GAME_NAME, gameName);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        errorView = new TextView(this);
        errorView.setText("The game could not be loaded");
        errorView.setVisibility(View.GONE);
        page.addView(errorView, 1);
    }

    /** Shows or hides the load error. */
    public void b(boolean showError) {
        errorView.setVisibility(showError ? View.VISIBLE : View.GONE);
    }
}
