// Stand-in for the cmgame H5 mini-game SDK (not served by any registry): the lucky-draw page, a plain page.
package com.cmcm.cmgame.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class LuckyDrawActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Lucky draw");
        setContentView(text);
    }
}
