/*
 * Draws only the hint text, shifted right by percent × width, so the text follows the drag; the
 * percent field carries the value from touch events to onDraw. The alpha animator is built in the
 * constructor but started only by resumeAnim, and each frame sets the paint alpha and redraws.
 */
package com.garrilix.yundong.locker.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Slide-to-unlock bar: a touch reports onTouchLockArea, a drag to the right reports its progress (the share
 * of the view's width) through onSlidePercent, and a release past 0.5 unlocks (onSlideToUnlock), else
 * onSlideAbort. The hint text pulses while the animation runs (pauseAnim / resumeAnim).
 */
public class TouchToUnLockView extends View {

    public interface OnTouchToUnlockListener {
        void onSlideToUnlock();

        void onSlidePercent(float percent);

        void onSlideAbort();

        void onTouchLockArea();
    }

    private static final float UNLOCK_PERCENT = 0.5f;

    private OnTouchToUnlockListener listener;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Alpha runs 80 to 255 and back, 1200 ms each way, without end.
     */
    private final ValueAnimator hintAnim = ValueAnimator.ofInt(80, 255);
    private float downX;
    private float percent;

    public TouchToUnLockView(Context context) {
        this(context, null);
    }

    public TouchToUnLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        hintAnim.setDuration(1200);
        hintAnim.setRepeatMode(ValueAnimator.REVERSE);
        hintAnim.setRepeatCount(ValueAnimator.INFINITE);
        hintAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                textPaint.setAlpha((Integer) animation.getAnimatedValue());
                invalidate();
            }
        });
    }

    public void setOnTouchToUnlockListener(OnTouchToUnlockListener listener) {
        this.listener = listener;
    }

    public void pauseAnim() {
        // cancel leaves the text at whatever alpha it had reached.
        hintAnim.cancel();
    }

    public void resumeAnim() {
        // The isStarted check keeps a second resume from restarting the pulse at 80.
        if (!hintAnim.isStarted()) {
            hintAnim.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the endless animator so it does not keep invalidating a detached view.
        hintAnim.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Baseline that centers the text vertically; ascent is negative. Example: height 100,
        // ascent −15, descent 4 gives 50 − (−11)/2 = 55.5.
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        // At percent 0.5 the text center reaches the right edge.
        canvas.drawText("滑动解锁", getWidth() / 2f + percent * getWidth(), y, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                percent = 0;
                if (listener != null) {
                    listener.onTouchLockArea();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Leftward drags count as 0, and the value is not capped at 1. Example: width 400
                // and a drag of 220 px right give 0.55. A zero width gives 0 rather than dividing.
                percent = getWidth() > 0 ? Math.max(0f, event.getX() - downX) / getWidth() : 0f;
                if (listener != null) {
                    listener.onSlidePercent(percent);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only UP can unlock, and CANCEL always aborts: at width 400, 0.55 unlocks and
                // 0.45 aborts.
                boolean unlock = event.getActionMasked() == MotionEvent.ACTION_UP && percent >= UNLOCK_PERCENT;
                // Reset before the callbacks, so the next draw shows the text back in the middle.
                percent = 0;
                invalidate();
                if (listener != null) {
                    if (unlock) {
                        listener.onSlideToUnlock();
                    } else {
                        listener.onSlideAbort();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
