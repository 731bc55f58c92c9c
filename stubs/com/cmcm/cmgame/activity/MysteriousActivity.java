// Stand-in for the cmgame H5 mini-game SDK (not served by any registry): the SDK's hidden settings page, a plain page.
package com.cmcm.cmgame.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class MysteriousActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Settings");
        setContentView(text);
    }
}
