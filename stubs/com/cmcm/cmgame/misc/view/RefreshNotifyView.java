// Stand-in for the cmgame H5 mini-game SDK (not served by any registry): the "tap to refresh" notice.
package com.cmcm.cmgame.misc.view;

import android.content.Context;
import android.widget.TextView;

public class RefreshNotifyView extends TextView {
    public RefreshNotifyView(Context context) {
        super(context);
        setText("Tap to refresh");
    }

    public interface a {
        void j();
    }
}
