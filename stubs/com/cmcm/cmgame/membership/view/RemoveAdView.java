// Stand-in for the cmgame H5 mini-game SDK (not served by any registry): the "remove ads" button shown over a game.
package com.cmcm.cmgame.membership.view;

import android.content.Context;
import android.widget.TextView;

import com.cmcm.cmgame.R;

public class RemoveAdView extends TextView {
    public RemoveAdView(Context context) {
        super(context);
        setText("Remove ads");
        // RemoveAdFloatingView finds a bar already added by this id.
        setId(R.id.remove_ad_tv);
    }

    /** The stand-in has no membership, so the source changes nothing. */
    public void setSource(int source) {
    }

    /** The stand-in has no membership, so the scene changes nothing. */
    public void a(int scene) {
    }
}
