/*
 * Test subclass of TTNativeExpressAd, built with 320 and 180, whose getImageMode reports
 * IMAGE_MODE_VERTICAL_IMG.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** A template ad in the vertical image mode (16), which the stand-in SDK never hands out. */
public class VerticalImageExpressAd extends TTNativeExpressAd {
    public VerticalImageExpressAd(Context context) {
        super(context, 320, 180);
    }

    @Override
    public int getImageMode() {
        return TTAdConstant.IMAGE_MODE_VERTICAL_IMG;
    }
}
