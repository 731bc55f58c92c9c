/*
 * Adds nothing to LinearLayoutManager: the one-argument constructor gives a vertical, non-reversed
 * list.
 */
package com.garrilix.yundong.base;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * The vertical list layout of the home and game lists.
 */
public class XLinearLayoutManager extends LinearLayoutManager {

    public XLinearLayoutManager(Context context) {
        super(context);
    }
}
