/*
 * Adds nothing to GridLayoutManager: the constructor passes the context and span count straight
 * through, giving a vertical grid of spanCount columns.
 */
package com.garrilix.yundong.base;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * The grid layout of the image tasks, game details and flop cards.
 */
public class XGridLayoutManager extends GridLayoutManager {

    public XGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
