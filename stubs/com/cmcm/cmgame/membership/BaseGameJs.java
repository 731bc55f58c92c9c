// Stand-in for the cmgame H5 mini-game SDK (not served by any registry): the base of the script objects a game page offers.
package com.cmcm.cmgame.membership;

import com.cmcm.cmgame.activity.BaseH5GameActivity;

public class BaseGameJs {
    protected final BaseH5GameActivity activity;

    public BaseGameJs(BaseH5GameActivity activity) {
        this.activity = activity;
    }
}
