// Stand-in for the cmgame H5 mini-game SDK (not served by any registry): a web page, shown as its address (no network).
package com.cmcm.cmgame.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class CommonWebviewActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra("key_target_url"));
        setContentView(text);
    }
}
