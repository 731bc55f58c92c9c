/*
 * A circular countdown. start builds a CountDownTimer that ticks every 50 ms, stores the
 * milliseconds left in remainingMillis and invalidates. onDraw turns that value into a white arc
 * from twelve o'clock and a centred whole-second count over a translucent dark disc. When the
 * timer ends, the listener is called once; cancel and detaching from the window stop it without
 * calling the listener. setTimeLength should come before start, since both start and onDraw read
 * it.
 */
package com.garrilix.yundong.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环倒计时：剩余时间画成白色圆弧，中间显示剩余秒数，走完后回调 OnFinishListener
 */
public class CircleTimerView extends View {

    public interface OnFinishListener {
        void onFinish();
    }

    /** Length of the countdown in seconds. */
    public int timeLength = 5;
    public long remainingMillis;
    public CountDownTimer timer;
    public OnFinishListener finishListener;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF ring = new RectF();

    public CircleTimerView(Context context) {
        this(context, null);
    }

    public CircleTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTimeLength(int seconds) {
        timeLength = seconds;
    }

    public void setOnCountDownFinish(OnFinishListener listener) {
        finishListener = listener;
    }

    /**
     * Starts the countdown from the full time length; a running one starts over.
     */
    public void start() {
        cancel();
        // The ring is drawn full before the first tick arrives, and the seconds are multiplied as
        // a long.
        remainingMillis = timeLength * 1000L;
        invalidate();
        timer = new CountDownTimer(remainingMillis, 50) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
                invalidate();
            }

            @Override
            public void onFinish() {
                remainingMillis = 0;
                // Cleared so that a later cancel does nothing for a timer that has already
                // finished.
                timer = null;
                invalidate();
                if (finishListener != null) {
                    finishListener.onFinish();
                }
            }
        };
        timer.start();
    }

    public void startCountdown() {
        start();
    }

    /**
     * Stops the countdown without calling the finish listener.
     */
    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        cancel();
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x66000000);
        canvas.drawCircle(cx, cy, size / 2f, paint);
        ring.set(cx - size / 2f + stroke, cy - size / 2f + stroke, cx + size / 2f - stroke, cy + size / 2f - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(0xFFFFFFFF);
        // The fraction of time left, or 0 when timeLength is zero or negative; for example, 2,500
        // ms of a 5 s countdown gives 0.5, a half ring swept clockwise from the top.
        float fraction = timeLength <= 0 ? 0 : remainingMillis / (timeLength * 1000f);
        canvas.drawArc(ring, -90, 360 * fraction, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(size / 3f);
        // Rounds up to whole seconds: 4,001 ms shows 5, 4,000 ms shows 4 and 0 ms shows 0.
        String seconds = String.valueOf((remainingMillis + 999) / 1000);
        // Moves the baseline by half of ascent plus descent so the digits are centred vertically
        // on cy.
        canvas.drawText(seconds, cx, cy - (paint.descent() + paint.ascent()) / 2f, paint);
    }
}
