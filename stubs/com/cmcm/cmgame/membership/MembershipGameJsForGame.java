// Stand-in for the cmgame H5 mini-game SDK (not served by any registry): the membership script object a game calls.
package com.cmcm.cmgame.membership;

import com.cmcm.cmgame.activity.BaseH5GameActivity;

public class MembershipGameJsForGame extends MembershipBaseGameJs {
    public MembershipGameJsForGame(BaseH5GameActivity activity) {
        super(activity);
    }

    public static BaseH5GameActivity a(MembershipGameJsForGame game) {
        return game.activity;
    }

    /** Hands membership info to the game; the stand-in game page has no membership script. */
    public static void a(MembershipGameJsForGame game, String jsonData) {
    }
}
