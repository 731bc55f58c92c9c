/*
 * Inflates the small floating-window layout and records its size in the inherited width and height
 * fields. When a status bar height has been saved, the layout's height is stretched to match it
 * first.
 */
package com.garrilix.yundong.netspeed.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import unnamed.Prefs;
import unnamed.NetSpeedWindowCallback;

public class SmallWindowView extends WindowView implements NetSpeedWindowCallback {

    public SmallWindowView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(com.garrilix.yundong.R.layout.float_window_small, this);
        View linLayoutSmall = findViewById(com.garrilix.yundong.R.id.linLayoutSmall);
        // Without this view the constructor returns early, so width and height keep their default
        // of 0.
        if (linLayoutSmall == null) {
            return;
        }

        int statusBarHeight = Prefs.getOr("SP_STATUSBAR_HEIGHT", 0);
        // 0 is the Prefs fallback, so when no height has been saved the layout keeps its own
        // height.
        if (statusBarHeight != 0) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) linLayoutSmall.getLayoutParams();
            params.height = statusBarHeight;

            linLayoutSmall.setLayoutParams(params);
        }

        width = linLayoutSmall.getLayoutParams().width;
        height = linLayoutSmall.getLayoutParams().height;
    }
}
