/*
 * RelativeLayout base for floating windows, with public width and height fields for subclasses to
 * fill in.
 */
package com.garrilix.yundong.netspeed.view;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * 悬浮窗用的
 */

public class WindowView extends RelativeLayout {
  public int width;
  public int height;

  public WindowView(Context context) {
    super(context);
  }
}
