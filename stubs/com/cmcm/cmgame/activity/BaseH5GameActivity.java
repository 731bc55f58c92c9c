// Stand-in for the cmgame H5 mini-game SDK (not served by any registry): the game page base: a title and a web view showing the game's page.
package com.cmcm.cmgame.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcm.cmgame.GameView;
import com.cmcm.cmgame.gamedata.bean.GameInfo;

import unnamed.HostConfig;

public class BaseH5GameActivity extends Activity {
    public static final String TAG = "gamesdk_h5game";
    public static final String EXTRA_GAME_ID = "ext_game_id";
    public static final String EXTRA_GAME_NAME = "ext_game_name";

    public boolean u;
    public String l;
    public WebView b;
    public LinearLayout page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(A());
        page.addView(title);
        b = new WebView(this);
        page.addView(b, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(page);
        String gameId = getIntent().getStringExtra(EXTRA_GAME_ID);
        for (GameInfo game : GameView.loadGames(this)) {
            if (game.getGameId() != null && game.getGameId().equals(gameId) && game.getGameUrl() != null) {
                // the app's rule for fixed outside addresses: on its test host they move there
                l = HostConfig.outsideUrl(game.getGameUrl());
                b.loadUrl(l);
            }
        }
    }

    @Override
    protected void onDestroy() {
        b.destroy();
        super.onDestroy();
    }

    /** The game name this page was opened with. */
    public String A() {
        String name = getIntent().getStringExtra(EXTRA_GAME_NAME);
        return name == null ? "" : name;
    }

    public boolean K() {
        return true;
    }

    /** Runs a script in the game's web view. */
    public void b(String script) {
        b.evaluateJavascript(script, null);
    }

    public void d(String url) {
    }

    public void e(String url) {
    }

    public void P() {
    }

    public void H() {
        b.reload();
    }

    public void r() {
        onBackPressed();
    }

    public void O() {
        finish();
    }

    public void Y() {
    }
}
