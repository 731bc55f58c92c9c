/*
 * Draws count equal pie slices in a centred square and spins the whole view through its rotation
 * property. startRotate adds TURNS full laps to angleOf's target, and when the animation ends it
 * snaps to the plain angle and hands the slot and its text to rotateListener. The rotating flag
 * keeps spins from overlapping.
 */
package com.garrilix.yundong.lottery.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import unnamed.AnimationCallback;
import unnamed.WheelAnimatorListener;

/**
 * The turning pan of the lottery wheel: slot 1..count clockwise from the top, each one 360/count degrees.
 * startRotate turns it some full circles and stops with the given slot under the pointer at the top.
 */
public class WheelSurfPanView extends View {
    public static final int TURNS = 5;
    public static final long DURATION = 4000L;

    public int count = 8;
    public String[] deses = new String[0];
    public int[] colors = {Color.parseColor("#FFE36E"), Color.parseColor("#FF8A3D")};
    public AnimationCallback rotateListener;
    public boolean rotating;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF oval = new RectF();

    public WheelSurfPanView(Context context) {
        this(context, null);
    }

    public WheelSurfPanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static AnimationCallback getRotateListener(WheelSurfPanView panView) {
        return panView.rotateListener;
    }

    public void setRotateListener(AnimationCallback rotateListener) {
        this.rotateListener = rotateListener;
    }

    /** The text of each slot (slot 1 first), given to the listener when the wheel stops there. */
    public void setDeses(String[] deses) {
        this.deses = deses == null ? new String[0] : deses;
        invalidate();
    }

    /** The rotation, in degrees, that puts the middle of slot position (1-based) at the top. */
    public float angleOf(int position) {
        float slot = 360f / count;
        // For count 8, slot is 45, so position 1 gives 337.5 and position 3 gives 360 - 112.5 =
        // 247.5. Turning clockwise that far carries the slot's middle round to 360, the top.
        return 360f - ((position - 1) * slot + slot / 2f);
    }

    public void startRotate(final int position) {
        // A call during a spin, or with a slot outside 1..count, is dropped with no callback.
        if (rotating || position < 1 || position > count) {
            return;
        }
        rotating = true;
        // Folds the rotation of earlier spins back into one lap, so the next animation starts from
        // the same look without carrying extra turns.
        float from = getRotation() % 360f;
        setRotation(from);
        float to = TURNS * 360f + angleOf(position);
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "rotation", from, to);
        animator.setDuration(DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new WheelAnimatorListener(this));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                rotating = false;
                // This is the same visual angle without the laps, which keeps the next spin's
                // start small.
                setRotation(angleOf(position));
                if (rotateListener != null) {
                    // A slot with no text reports an empty string.
                    rotateListener.onResult(position, position <= deses.length ? deses[position - 1] : "");
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The pan is the largest centred square: a 600 by 800 view gives size 600, left 0 and top
        // 100.
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        oval.set(left, top, left + size, top + size);
        float slot = 360f / count;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < count; i++) {
            paint.setColor(colors[i % colors.length]);
            // Canvas angles start at 3 o'clock; slot 1 starts at 12 o'clock.
            canvas.drawArc(oval, -90f + i * slot, slot, true, paint);
        }
        paint.setColor(Color.parseColor("#B5332E"));
        // At size 600 the text is 37.5 px high and its baseline sits 100 px below the pan's top.
        paint.setTextSize(size / 16f);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < count && i < deses.length; i++) {
            canvas.save();
            // Rotating to the middle of slot i + 1 puts label i upright at the top; save and
            // restore stop the turns from adding up.
            canvas.rotate(i * slot + slot / 2f, oval.centerX(), oval.centerY());
            canvas.drawText(deses[i], oval.centerX(), top + size / 6f, paint);
            canvas.restore();
        }
    }
}
