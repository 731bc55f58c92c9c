/*
 * A RelativeLayout that paints a red disc with a ring of lightCount small lamps behind its
 * children. blinkTask is posted blinkDelay ms after the view is attached and removed on detach.
 * The static accessors expose blinkOn and blinkDelay to outside classes such as that task, and
 * onDraw picks each lamp's colour from blinkOn.
 */
package com.garrilix.yundong.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import unnamed.LuckPanBlinkTask;

/**
 * 转盘外框：圆形底盘和一圈装饰灯，灯在两种颜色间交替闪烁（LuckPanBlinkTask），转盘放在其中
 */
public class LuckPanLayout extends RelativeLayout {
    public int lightCount = 18;
    public long blinkDelay = 500;
    public boolean blinkOn;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public LuckPanBlinkTask blinkTask = new LuckPanBlinkTask(this);

    public LuckPanLayout(Context context) {
        this(context, null);
    }

    public LuckPanLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups skip onDraw by default; without this neither the disc nor the lamps would
        // appear.
        setWillNotDraw(false);
    }

    public static boolean isBlinkOn(LuckPanLayout layout) {
        return layout.blinkOn;
    }

    public static void setBlinkOn(LuckPanLayout layout, boolean on) {
        layout.blinkOn = on;
    }

    public static long getBlinkDelay(LuckPanLayout layout) {
        return layout.blinkDelay;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(blinkTask, blinkDelay);
    }

    @Override
    public void onDetachedFromWindow() {
        removeCallbacks(blinkTask);
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Children are drawn after onDraw, so the disc and lamps sit behind whatever is placed
        // inside.
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        paint.setColor(0xFFE8473B);
        canvas.drawCircle(cx, cy, radius, paint);
        float lightRadius = radius / 24f;
        // Lamps sit 2.5 lamp radii in from the rim: with radius 240 a lamp has radius 10, and its
        // centre lies on a circle of radius 215.
        float ringRadius = radius - lightRadius * 2.5f;
        for (int i = 0; i < lightCount; i++) {
            // Angle 0 is at three o'clock; the default 18 lamps are spaced 20 degrees apart.
            double angle = 2 * Math.PI * i / lightCount;
            // Neighbouring lights take the two colours in turn; blinking swaps them.
            paint.setColor((i % 2 == 0) == blinkOn ? 0xFFFFF176 : 0xFFFFFFFF);
            canvas.drawCircle(cx + (float) (ringRadius * Math.cos(angle)),
                    cy + (float) (ringRadius * Math.sin(angle)), lightRadius, paint);
        }
    }
}
