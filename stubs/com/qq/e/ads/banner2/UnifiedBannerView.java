// Stand-in for the GDT (Tencent) ad SDK, not served by any registry: a banner ad, a plain view saying "Ad", no network.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class UnifiedBannerView extends FrameLayout {

    private final UnifiedBannerADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loaded;
    private boolean exposed;
    private boolean destroyed;

    /**
     * appId and posId are ignored and loadAD always answers with onADReceive, so onNoAD is never
     * called, unlike the SDK, which can report that no ad was filled.
     */
    public UnifiedBannerView(Activity activity, String appId, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
        TextView text = new TextView(activity);
        text.setText("Ad");
        addView(text);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!destroyed) {
                    UnifiedBannerView.this.listener.onADClicked();
                }
            }
        });
    }

    /** Answers on the main thread with onADReceive; onADExposure follows once the view is on screen. */
    public void loadAD() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                loaded = true;
                listener.onADReceive();
                exposeIfShown();
            }
        });
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        exposeIfShown();
    }

    private void exposeIfShown() {
        if (loaded && !exposed && !destroyed && isAttachedToWindow()) {
            exposed = true;
            listener.onADExposure();
        }
    }
}
