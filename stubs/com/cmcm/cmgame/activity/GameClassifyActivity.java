// Stand-in for the cmgame H5 mini-game SDK (not served by any registry): one category of games, shown as its title.
package com.cmcm.cmgame.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class GameClassifyActivity extends Activity {
    public static void a(Context context, int position, String tabsJson, String title) {
        Intent intent = new Intent(context, GameClassifyActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("tabs", tabsJson);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra("title"));
        setContentView(text);
    }
}
