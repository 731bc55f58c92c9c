/*
 * A WindowView whose content is the float_window_big layout, inflated straight into itself so that
 * the layout's views become its children.
 */
package com.garrilix.yundong.netspeed.view;

import android.content.Context;
import android.view.LayoutInflater;

import com.garrilix.yundong.R;

/**
 * Big floating window: mobile and WLAN receive and send rates (tvMobileRx, tvMobileTx, tvWlanRx, tvWlanTx),
 * filled by FloatWindowManager.refreshTraffic.
 */
public class BigWindowView extends WindowView {

    public BigWindowView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.float_window_big, this);
    }
}
