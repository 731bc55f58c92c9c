// Stand-in for the X5 WebView SDK (a renderer, not rebuilt): there is no X5 core, so init reports the system WebView.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class QbSdk {
    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5);
    }

    /** Nothing to configure without an X5 core. */
    public static void initTbsSettings(Map<String, Object> settings) {
    }

    /**
     * context is unused, and no X5 core is looked for or downloaded, as the X5 SDK would do first.
     */
    public static void initX5Environment(Context context, final PreInitCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCoreInitFinished();
                callback.onViewInitFinished(false);
            }
        });
    }
}
