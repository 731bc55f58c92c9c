// Stand-in for the Pangle ad SDK (not served by any registry): a splash ad whose view is a plain "Ad" label.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class TTSplashAd {
    private static final long SHOW_TIME_MS = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView splashView;
    private boolean sdkCountdown = true;

    TTSplashAd(Context context) {
        splashView = new TextView(context);
        splashView.setText("Ad");
        splashView.setGravity(Gravity.CENTER);
    }

    public View getSplashView() {
        return splashView;
    }

    /** The app counts down itself: no onAdTimeOver comes from here. */
    public void setNotAllowSdkCountdown() {
        sdkCountdown = false;
    }

    public void setSplashInteractionListener(final AdInteractionListener listener) {
        // onAdClicked and onAdSkip never come here; the real splash view reports taps and its skip
        // button through them.
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow(splashView, TTAdConstant.INTERACTION_TYPE_BROWSER);
            }
        });
        if (sdkCountdown) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listener.onAdTimeOver();
                }
            }, SHOW_TIME_MS);
        }
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
