// Stand-in for the X5 WebView SDK (a renderer, not rebuilt): no other app shares an X5 core here.
package com.tencent.smtt.sdk;

import android.content.Context;

import java.io.File;

public class TbsShareManager {
    public static File getTbsShareFile(Context context, String name) {
        return null;
    }
}
