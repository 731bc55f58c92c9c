// Stand-in for the CountdownView library (cn.iwgang:countdownview, not served by any registry): a text view that counts down.
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Shows the time left as HH:MM:SS, refreshed by a timer on the main thread. start(millis) starts it, stop()
 * stops it. The end listener hears onEnd when it reaches zero; the interval listener hears onInterval each
 * time another interval has passed.
 */
public class CountdownView extends TextView {

    private static final long TICK_MS = 100;

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }

    public interface OnCountdownIntervalListener {
        void onInterval(CountdownView cv, long remainTime);
    }

    private OnCountdownEndListener endListener;
    private OnCountdownIntervalListener intervalListener;
    private long interval;
    private long endAt;
    private long remainTime;
    private long nextIntervalAt;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            remainTime = Math.max(0, endAt - SystemClock.elapsedRealtime());
            show(remainTime);
            if (remainTime == 0) {
                running = false;
                if (endListener != null) {
                    endListener.onEnd(CountdownView.this);
                }
                return;
            }
            if (intervalListener != null && interval > 0 && remainTime <= nextIntervalAt) {
                nextIntervalAt = remainTime - interval;
                intervalListener.onInterval(CountdownView.this, remainTime);
            }
            postDelayed(this, Math.min(TICK_MS, remainTime));
        }
    };

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Starts counting down from millis, replacing any count in progress. */
    public void start(long millis) {
        removeCallbacks(tick);
        remainTime = Math.max(0, millis);
        endAt = SystemClock.elapsedRealtime() + remainTime;
        nextIntervalAt = remainTime - interval;
        running = true;
        show(remainTime);
        post(tick);
    }

    /** Stops the count where it is; the end listener is not called. */
    public void stop() {
        if (running) {
            remainTime = Math.max(0, endAt - SystemClock.elapsedRealtime());
        }
        running = false;
        removeCallbacks(tick);
    }

    public long getRemainTime() {
        if (running) {
            return Math.max(0, endAt - SystemClock.elapsedRealtime());
        }
        return remainTime;
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        endListener = listener;
    }

    public void setOnCountdownIntervalListener(long interval, OnCountdownIntervalListener listener) {
        this.interval = interval;
        intervalListener = listener;
        nextIntervalAt = getRemainTime() - interval;
    }

    /** Shows millis as the time left (an outside timer's tick). */
    public void updateShow(long millis) {
        remainTime = Math.max(0, millis);
        show(remainTime);
    }

    /** Shows zero. */
    public void allShowZero() {
        remainTime = 0;
        show(0);
    }

    /** The end listener, for an outside timer that ends the count. */
    public static OnCountdownEndListener getOnCountdownEndListener(CountdownView cv) {
        return cv.endListener;
    }

    private void show(long millis) {
        // This stub always shows HH:MM:SS with the seconds rounded up, so 1 ms shows 00:00:01. The
        // library's CountdownView, a View that draws its own text, chooses days, hours, minutes,
        // seconds and milliseconds by XML attributes, which this stub ignores.
        long seconds = (millis + 999) / 1000;
        setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }
}
