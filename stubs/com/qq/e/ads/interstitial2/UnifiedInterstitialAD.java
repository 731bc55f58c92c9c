// Stand-in for the GDT (Tencent) ad SDK, not served by any registry: an interstitial (or full-screen video) ad, no network.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.cfg.VideoOption;

public class UnifiedInterstitialAD {

    /** How long the ad stays open before it closes, in milliseconds. */
    private static final long SHOW_MILLIS = 3000;

    private final UnifiedInterstitialADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private UnifiedInterstitialMediaListener mediaListener;
    private VideoOption videoOption;
    private int minVideoDuration;
    private int maxVideoDuration;
    private boolean loaded;
    private boolean showPending;
    private boolean open;
    private boolean destroyed;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this(activity, null, posId, listener);
    }

    /**
     * Only the listener is kept: the activity, appId and posId are ignored and loading always
     * succeeds. So onNoAD, onADClicked and onADLeftApplication are never called, unlike the SDK,
     * which requests an ad for posId and can answer with onNoAD.
     */
    public UnifiedInterstitialAD(Activity activity, String appId, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void setVideoOption(VideoOption videoOption) {
        this.videoOption = videoOption;
    }

    public void setMinVideoDuration(int seconds) {
        this.minVideoDuration = seconds;
    }

    public void setMaxVideoDuration(int seconds) {
        this.maxVideoDuration = seconds;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return "";
    }

    public void loadAD() {
        load();
    }

    public void loadFullScreenAD() {
        load();
    }

    public void show() {
        showWhenLoaded();
    }

    public void showFullScreenAD(Activity activity) {
        showWhenLoaded();
    }

    /** Closes an open ad at once with onADClosed. */
    public void close() {
        if (open) {
            finish();
        }
    }

    public void destroy() {
        destroyed = true;
        open = false;
        handler.removeCallbacksAndMessages(null);
    }

    /** Answers on the main thread with onADReceive and onVideoCached; a show asked for before that follows. */
    private void load() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                loaded = true;
                listener.onADReceive();
                listener.onVideoCached();
                if (showPending) {
                    showPending = false;
                    display();
                }
            }
        });
    }

    private void showWhenLoaded() {
        if (loaded) {
            display();
        } else {
            showPending = true;
        }
    }

    /** onADOpened, onADExposure, the video from start to end, and onADClosed a short time later. */
    private void display() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed || open) {
                    return;
                }
                open = true;
                listener.onADOpened();
                listener.onADExposure();
                if (mediaListener != null) {
                    mediaListener.onVideoInit();
                    mediaListener.onVideoLoading();
                    mediaListener.onVideoReady(SHOW_MILLIS);
                    mediaListener.onVideoStart();
                    mediaListener.onVideoComplete();
                }
                // The ad closes itself SHOW_MILLIS after it opens, whereas the SDK's ad stays open
                // until the user closes it. The media events above also fire all at once, with no
                // video played.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, SHOW_MILLIS);
            }
        });
    }

    private void finish() {
        open = false;
        handler.removeCallbacksAndMessages(null);
        listener.onADClosed();
    }
}
