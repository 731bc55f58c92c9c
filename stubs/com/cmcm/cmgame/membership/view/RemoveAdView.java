// Stand-in for the cmgame H5 mini-game SDK (not served by any registry): the "remove ads" button shown over a game.
package com.cmcm.cmgame.membership.view;

import android.content.Context;
import android.widget.TextView;

public class RemoveAdView extends TextView {
    public RemoveAdView(Context context) {
        super(context);
        setText("Remove ads");
    }

    /** The stand-in has no membership, so the source changes nothing. */
    public void setSource(int source) {
    }

    /** The stand-in has no membership, so the scene changes nothing. */
    public void a(int scene) {
    }
}
