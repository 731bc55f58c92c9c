// Stand-in for the cmgame H5 mini-game SDK (not served by any registry): the payment page, shown as its title (no network).
package com.cmcm.cmgame.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class H5PayDetailActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra("ext_pay_title"));
        setContentView(text);
    }
}
