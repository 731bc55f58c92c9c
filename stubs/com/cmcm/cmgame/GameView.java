// Stand-in for the cmgame H5 mini-game SDK (not served by any registry): the game list from assets/cmgamesdkinfo.json.
package com.cmcm.cmgame;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcm.cmgame.activity.H5GameActivity;
import com.cmcm.cmgame.gamedata.bean.CmGameSdkInfo;
import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.List;

public class GameView extends LinearLayout {
    private static Boolean networkAvailable;
    private Activity activity;

    public GameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** The last known network state, null before the first change. */
    public static Boolean a() {
        return networkAvailable;
    }

    public static void a(boolean available) {
        networkAvailable = available;
    }

    /** Shows the list again. */
    public static void b(GameView view) {
        if (view.activity != null) {
            view.b(view.activity);
        }
    }

    /** Shows one row per game the app ships (none: an empty list); a row opens the game page. */
    public void b(final Activity activity) {
        this.activity = activity;
        removeAllViews();
        for (final GameInfo game : loadGames(activity)) {
            TextView row = new TextView(activity);
            row.setText(game.getName());
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    H5GameActivity.a(activity, game, null);
                }
            });
            addView(row);
        }
    }

    /** The games of the list file the app ships. */
    public static List<GameInfo> loadGames(Context context) {
        try (InputStream in = context.getAssets().open("cmgamesdkinfo.json")) {
            CmGameSdkInfo info = new Gson().fromJson(new InputStreamReader(in, "UTF-8"), CmGameSdkInfo.class);
            if (info != null && info.getGameList() != null) {
                return info.getGameList();
            }
        } catch (IOException | JsonParseException e) {
            // no list file or a broken one: the list stays empty
        }
        return Collections.emptyList();
    }
}
