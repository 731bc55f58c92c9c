// Stand-in for the GDT (Tencent) ad SDK, not served by any registry: a splash ad, a plain view saying "Ad", no network.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

public class SplashAD {

    /** How long the splash stays before it is dismissed, in milliseconds. */
    private static final long SHOW_MILLIS = 3000;

    private final Activity activity;
    private final View skipContainer;
    private final SplashADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean dismissed;

    /**
     * appId, posId and fetchDelay are ignored in this stub, unlike the GDT SDK, which uses them to
     * fetch the ad from its servers within a time limit.
     */
    public SplashAD(Activity activity, View skipContainer, String appId, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.skipContainer = skipContainer;
        this.listener = listener;
    }

    /**
     * Shows the ad in the container on the main thread: onADLoaded, onADPresent, onADExposure, onADTick, and
     * onADDismissed when the time is up or the skip view is tapped.
     */
    public void fetchAndShowIn(final ViewGroup container) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (container == null) {
                    listener.onNoAD(new AdError(4001, "no container to show the splash in"));
                    return;
                }
                TextView adView = new TextView(activity);
                adView.setText("Ad");
                adView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onADClicked();
                    }
                });
                container.addView(adView);
                if (skipContainer != null) {
                    skipContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                        }
                    });
                }
                listener.onADLoaded(SystemClock.elapsedRealtime() + SHOW_MILLIS);
                listener.onADPresent();
                listener.onADExposure();
                // onADTick is called only once here, with the full 3000 ms, while the GDT SDK
                // calls it again as the countdown runs.
                listener.onADTick(SHOW_MILLIS);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, SHOW_MILLIS);
            }
        });
    }

    private void dismiss() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        handler.removeCallbacksAndMessages(null);
        listener.onADDismissed();
    }
}
