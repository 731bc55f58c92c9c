// Stand-in for the cmgame H5 mini-game SDK (not served by any registry): the membership script object of a game page.
package com.cmcm.cmgame.membership;

import com.cmcm.cmgame.activity.BaseH5GameActivity;

public class MembershipBaseGameJs extends BaseGameJs {
    public MembershipBaseGameJs(BaseH5GameActivity activity) {
        super(activity);
    }

    /** Runs a script in the game page. */
    public void a(String script) {
        activity.b(script);
    }
}
