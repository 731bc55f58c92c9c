// Stand-in for the GDT (Tencent) ad SDK, not served by any registry: an express ad, a plain view saying "Ad".
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.pi.AdData;

public class NativeExpressADView extends FrameLayout {

    /** The pattern of a plain text ad: not a video, so it has no VideoPlayer. */
    private static final int PATTERN_TEXT = 1;

    private final NativeExpressAD.NativeExpressADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AdData boundData = new TextAdData();
    private NativeExpressMediaListener mediaListener;
    private boolean destroyed;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener adListener) {
        super(context);
        this.listener = adListener;
        TextView text = new TextView(context);
        text.setText("Ad");
        addView(text);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!destroyed) {
                    listener.onADClicked(NativeExpressADView.this);
                }
            }
        });
    }

    public AdData getBoundData() {
        return boundData;
    }

    public void setMediaListener(NativeExpressMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    /** Renders on the main thread: onRenderSuccess, then onADExposure. */
    public void render() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                listener.onRenderSuccess(NativeExpressADView.this);
                // Exposure is reported right after rendering, whether or not the view is attached
                // or on screen. The SDK reports it only once the view is actually shown.
                listener.onADExposure(NativeExpressADView.this);
            }
        });
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }

    private static class TextAdData implements AdData {

        @Override
        public int getAdPatternType() {
            return PATTERN_TEXT;
        }

        @Override
        public String getTitle() {
            return "Ad";
        }

        @Override
        public String getDesc() {
            return "";
        }

        @Override
        public <T> T getProperty(Class<T> type) {
            return null;
        }
    }
}
