/*
 * Ring-shaped step progress view that draws a gradient arc whose sweep is stepCount as a share of
 * maxStepCount. onMeasure makes the view square and sizes the stroke and padding from its width.
 * On each frame SweepAnimation recomputes the sweep angle, a one-decimal percentage and the
 * current step, then requests a redraw, and onDraw only paints the arc. stepCount must be set
 * before setAnimationTime, which scales the duration by the same share.
 */
package com.garrilix.yundong.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 进度圈
 */
public class CircleBar extends View{
    public float sweepAngle;
    public RectF rect = new RectF();
    public int maxStepCount = 20000;
    public int gradientColors[], currentStep, stepCount;
    public float strokeWidth, padding, progress;
    public Paint paint;
    public DecimalFormat decimalFormat = new DecimalFormat("#.0", DecimalFormatSymbols.getInstance(Locale.US));
    public SweepAnimation animation;
    public Context mContext;

    public CircleBar(Context context) {
        super(context);
        this.mContext = context;
        initPaint(null, 0);
    }

    public CircleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initPaint(attrs, 0);
    }


    public CircleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initPaint(attrs, defStyleAttr);
    }

    public final void initPaint(AttributeSet attrs, int defStyleAttr) {
        gradientColors = new int[]{0xFF1BB5FF, 0x1A1BB5FF, 0x801BB5FF};
        Shader shader = new SweepGradient(0, 0, gradientColors, null);
        paint = new Paint();
        paint.setShader(shader);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        animation = new SweepAnimation();
    }

    /**
     * Converts a size given for a 500-pixel-wide ring to width b, e.g. scale(25, 1000) gives 50.
     */
    public float scale(float a, float b) {
        return (a / 500) * b;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The arc starts at 100 degrees, measured clockwise from three o'clock, just past the
        // bottom of the ring.
        canvas.drawArc(rect, 100, sweepAngle, false, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expectHeight = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int expectWidth = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Both sides take the smaller measured size so the ring stays a circle.
        expectHeight = expectWidth = Math.min(expectWidth, expectHeight);
        setMeasuredDimension(expectWidth, expectHeight);
        strokeWidth = scale(25, expectWidth);
        padding = scale(2, expectWidth);
        // For a 500-pixel side the stroke is 25 and the padding 2, so the arc runs inside 27..473;
        // insetting by the whole stroke width keeps the stroke, which is centred on this oval,
        // inside the view.
        rect.set(strokeWidth + padding,
                strokeWidth + padding,
                expectHeight - strokeWidth - padding,
                expectWidth - strokeWidth - padding);
        paint.setStrokeWidth(strokeWidth);
    }

    public class SweepAnimation extends Animation {

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            try {
                if (interpolatedTime < 1f) {
                    // With stepCount 10000, maxStepCount 20000 and interpolatedTime 0.5 this gives
                    // progress 25.0, a sweep of 90 degrees and step 5000; the #.0 pattern rounds
                    // the percentage to one decimal before it is parsed back.
                    progress = Float.parseFloat(decimalFormat.format((stepCount * interpolatedTime) * 100f / maxStepCount));
                    sweepAngle = ((stepCount * interpolatedTime) * 360f) / maxStepCount;
                    currentStep = (int) (stepCount * interpolatedTime);
                } else {
                    // The formatted text always uses '.' as the decimal point, so Float.parseFloat
                    // can read it.
                    progress = Float.parseFloat(decimalFormat.format(stepCount * 100f / maxStepCount));
                    // The final frame uses integer division, so the sweep lands on whole degrees,
                    // e.g. 10001 of 20000 steps gives 180.
                    sweepAngle = (stepCount * 360) / maxStepCount;
                    currentStep = stepCount;
                }
                postInvalidate();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setAnimationTime(int time) {
        // The duration is the full time scaled by the step share, e.g. 2000 ms for 10000 of 20000
        // steps gives 1000 ms; maxStepCount must not be zero.
        animation.setDuration(time * stepCount / maxStepCount);
    }

    public void setMaxStepCount(int maxStepCount) {
        this.maxStepCount = maxStepCount;
    }
}
