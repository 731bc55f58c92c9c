// Stand-in for the cmgame H5 mini-game SDK (not served by any registry): the game page of a paid game.
package com.cmcm.cmgame.activity;

import android.content.Context;

import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.cmcm.cmgame.report.do_;

public class H5PayGameActivity extends H5GameActivity {
    public static void b(Context context, GameInfo gameInfo, do_.do__2 reportCallback) {
        start(context, H5PayGameActivity.class, gameInfo.getGameId(), gameInfo.getName());
    }
}
