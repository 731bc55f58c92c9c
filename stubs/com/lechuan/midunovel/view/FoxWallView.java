// Stand-in for the Tuia ad SDK, not served by any registry: a floating ad placed in layouts, a plain view saying "Ad".
package com.lechuan.midunovel.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class FoxWallView extends FrameLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private FoxListener listener;

    public FoxWallView(Context context) {
        this(context, null);
    }

    public FoxWallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClick();
                }
            }
        });
    }

    public void setAdListener(FoxListener listener) {
        this.listener = listener;
    }

    /** Shows "Ad" on the main thread, then calls onReceiveAd and onAdExposure. */
    public void loadAd(int slotId, String userId) {
        // Slot and user are ignored and the failure callbacks never fire, where the SDK fetches an
        // ad and can fail.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (getChildCount() == 0) {
                    TextView text = new TextView(getContext());
                    text.setText("Ad");
                    addView(text);
                }
                if (listener != null) {
                    listener.onReceiveAd();
                    listener.onAdExposure();
                }
            }
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
        removeAllViews();
    }
}
