// Stand-in for the cmgame H5 mini-game SDK (not served by any registry): the recently played games page; the stand-in keeps no history.
package com.cmcm.cmgame.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class RecentPlayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Recently played");
        setContentView(text);
    }
}
