/*
 * Draws a ring progress indicator: a full background circle in insideColor and an arc in
 * outsideColor that sweeps progress/maxProgress of 360 degrees from the angle picked by
 * startDirection. Colors, sizes, starting progress and maximum come from XML attributes, with
 * dp-based defaults. setProgress adds each increment to the running total in lastProgress, clamps
 * it at maxProgress and animates from the old total to the new one through listener objects that
 * are given this view; the static helpers read and write its progress, animation flag, maximum and
 * reward listener. Reaching the maximum marks the bar finished and restarts the total at zero.
 */
package com.garrilix.yundong.cmgame.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.garrilix.yundong.R;

import unnamed.DeviceUtils;
import unnamed.GameAddGoldView;
import unnamed.StatusCallback;
import unnamed.LogUtils;
import unnamed.ProgressAnimatorListener;
import unnamed.ProgressAnimatorStateListener;

/**
 * 文件描述:  自定义进度条
 */
public class CustomCircleProgressBar extends View {
    /**
     * One Paint serves both the background ring and the arc; onDraw sets its color, style and
     * stroke again on every pass.
     */
    public Paint paint;
    //自定义属性
    public float outsideRadius;//外圆半径
    public float progressWidth;//进度条宽度
    public int outsideColor;//外圆颜色
    public int insideColor;//内圆背景颜色
    public int maxProgress;//最大进度
    public int progressTextColor;//进度文字颜色
    public float progressTextSize;//进度文字大小
    /**
     * Code looked up in DirectionEnum; the default 3 (BOTTOM) starts the arc at 90 degrees, the
     * bottom of the circle on Android's canvas.
     */
    public int startDirection;

    /**
     * Value actually drawn; it holds fractional values while an animation runs.
     */
    public float progress;//当前进度
    /**
     * Running total of increments from setProgress and the start value of the next animation; set
     * back to 0 once the maximum is reached.
     */
    public int lastProgress;
    /**
     * True when the latest setProgress call reached maxProgress.
     */
    public boolean isFinished = false;
    /**
     * While true, setProgress drops new increments; it is written through setAnimating.
     */
    public volatile boolean isAnimation = false;

    public ValueAnimator progressAnimator;
    public StatusCallback gameRewardListener;

    public CustomCircleProgressBar(Context context) {
        this(context, null);
    }

    public CustomCircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomCircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Each read supplies a fallback when the attribute is missing, for example radius 60dp,
        // stroke 10dp, maximum 100 and direction 3.
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomCircleProgressBar,
                defStyleAttr, 0);
        outsideColor = attributes.getColor(R.styleable.CustomCircleProgressBar_outsideColor,
                ContextCompat.getColor(getContext(), R.color.colorPrimary));
        outsideRadius = attributes.getDimension(R.styleable.CustomCircleProgressBar_outsideRadius,
                DeviceUtils.dp2px(getContext(), 60f));
        insideColor = attributes.getColor(R.styleable.CustomCircleProgressBar_insideColor,
                ContextCompat.getColor(getContext(), R.color.inside_color));
        progressTextColor = attributes.getColor(R.styleable.CustomCircleProgressBar_progressTextColor,
                ContextCompat.getColor(getContext(), R.color.colorPrimary));
        progressTextSize = attributes.getDimension(R.styleable.CustomCircleProgressBar_progressTextSize,
                DeviceUtils.dp2px(getContext(), 14f));
        progressWidth = attributes.getDimension(R.styleable.CustomCircleProgressBar_progressWidth,
                DeviceUtils.dp2px(getContext(), 10f));
        progress = attributes.getFloat(R.styleable.CustomCircleProgressBar_progress, 0);
        maxProgress = attributes.getInt(R.styleable.CustomCircleProgressBar_maxProgress, 100);
        startDirection = attributes.getInt(R.styleable.CustomCircleProgressBar_startDirection, 3);
        // The TypedArray must be recycled once all values have been read.
        attributes.recycle();

        paint = new Paint();
    }

    // 供动画监听器访问的方法
    public static float setProgressValue(CustomCircleProgressBar bar, float progress) {
        bar.progress = progress;
        return progress;
    }

    public static StatusCallback getRewardListener(CustomCircleProgressBar bar) {
        return bar.gameRewardListener;
    }

    public static int maxProgressOf(CustomCircleProgressBar bar) {
        return bar.maxProgress;
    }

    public static boolean setAnimating(CustomCircleProgressBar bar, boolean isAnimation) {
        bar.isAnimation = isAnimation;
        return isAnimation;
    }

    public static boolean isFinished(CustomCircleProgressBar bar) {
        return bar.isFinished;
    }

    /**
     * 格式化进度百分比
     */
    private String getProgressText() {
        // Truncates toward zero, e.g. progress 37.9 of 100 gives "37%".
        return (int) (progress / maxProgress * 100) + "%";
    }

    public int getInsideColor() {
        return insideColor;
    }

    public synchronized int getMaxProgress() {
        return maxProgress;
    }

    public int getOutsideColor() {
        return outsideColor;
    }

    public float getOutsideRadius() {
        return outsideRadius;
    }

    public synchronized float getProgress() {
        return progress;
    }

    public int getProgressTextColor() {
        return progressTextColor;
    }

    public float getProgressTextSize() {
        return progressTextSize;
    }

    public float getProgressWidth() {
        return progressWidth;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both centre coordinates use half the width; onMeasure yields a square when neither spec
        // is EXACTLY.
        int centreX = this.getWidth() / 2; //获取圆心的x坐标

        //绘制内圆背景
        paint.setColor(this.insideColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(progressWidth);
        paint.setAntiAlias(true);
        canvas.drawCircle(centreX, centreX, outsideRadius, paint);

        paint.setColor(this.outsideColor);
        // Arc bounds match the background circle: centre minus radius to centre plus radius, e.g.
        // width 260 and radius 120 give (10, 10, 250, 250).
        RectF oval = new RectF(centreX - outsideRadius, centreX - outsideRadius,
                centreX - outsideRadius + outsideRadius * 2, centreX - outsideRadius + outsideRadius * 2);
        // Sweep is the progress fraction of a full turn, so 25 of 100 draws 90 degrees clockwise
        // from the start angle.
        canvas.drawArc(oval, DirectionEnum.getDegree(startDirection), (progress / maxProgress) * 360, false, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Unless the width spec is EXACTLY, the width becomes the diameter plus one stroke width,
        // half a stroke on each side, e.g. radius 60dp and stroke 10dp give 130dp.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(widthMeasureSpec);
        if (heightMode != MeasureSpec.EXACTLY) {
            width = (int) (outsideRadius * 2 + progressWidth);
        }

        // Same rule applied to the height spec.
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(heightMeasureSpec);
        if (widthMode != MeasureSpec.EXACTLY) {
            height = (int) (outsideRadius * 2 + progressWidth);
        }

        setMeasuredDimension(width, height);
    }

    public void setGameRewardListener(StatusCallback gameRewardListener) {
        this.gameRewardListener = gameRewardListener;
    }

    public void setInsideColor(int insideColor) {
        this.insideColor = insideColor;
    }

    /**
     * Negative values throw; zero is accepted.
     */
    public synchronized void setMaxProgress(int maxProgress) {
        if (maxProgress < 0) {
            throw new IllegalArgumentException("maxProgress should not be less than 0");
        }
        this.maxProgress = maxProgress;
    }

    public void setOutsideColor(int outsideColor) {
        this.outsideColor = outsideColor;
    }

    public void setOutsideRadius(float outsideRadius) {
        this.outsideRadius = outsideRadius;
    }

    /**
     * 累加进度并以动画显示，达到最大进度后重新计数
     *
     * @param progress
     */
    public synchronized void setProgress(int progress) {
        // An increment arriving mid-animation is dropped, not queued, and lastProgress stays
        // unchanged.
        if (isAnimation) {
            LogUtils.logError("GameAddGoldView", "setProgress  isAnimation = " + isAnimation);
            return;
        }
        // Example: lastProgress 70, increment 50, maximum 100 gives 120, clamped to 100; the arc
        // animates 70 to 100, then isFinished becomes true and lastProgress 0.
        int newProgress = progress + lastProgress;
        if (newProgress < 0) {
            throw new IllegalArgumentException("progress should not be less than 0");
        }
        if (newProgress >= getMaxProgress()) {
            newProgress = getMaxProgress();
        }
        // A zero increment clears the drawn value at once without animating, yet lastProgress
        // below still keeps the previous total unless it had reached the maximum.
        if (progress == 0) {
            this.progress = 0;
            // postInvalidate may be called from any thread and schedules onDraw.
            postInvalidate();
        } else {
            animateProgress(newProgress);
        }

        // This bookkeeping runs after animateProgress because the animation start value reads
        // lastProgress, which must still hold the old total.
        if (newProgress >= getMaxProgress()) {
            isFinished = true;
            lastProgress = 0;
        } else {
            isFinished = false;
            lastProgress = newProgress;
        }
    }

    public void setProgressTextColor(int progressTextColor) {
        this.progressTextColor = progressTextColor;
    }

    public void setProgressTextSize(float progressTextSize) {
        this.progressTextSize = progressTextSize;
    }

    public void setProgressWidth(float progressWidth) {
        this.progressWidth = progressWidth;
    }

    /**
     * ofFloat with only float values resolves to the ValueAnimator factory, so no property is
     * bound; values reach the view only through the added listeners.
     */
    public final void animateProgress(float progress) {
        // 从上一次的进度开始播放动画
        progressAnimator = ObjectAnimator.ofFloat(lastProgress, progress);
        progressAnimator.addUpdateListener(new ProgressAnimatorListener(this));
        progressAnimator.addListener(new ProgressAnimatorStateListener(this));

        // Starts 100 ms later and runs GameAddGoldView.defaultProgress seconds with a linear
        // interpolator, so the arc grows at a constant rate.
        progressAnimator.setStartDelay(100);
        progressAnimator.setDuration(GameAddGoldView.defaultProgress * 1000);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.start();
    }

    /**
     * Maps startDirection codes to canvas start angles, where 0 degrees points right and angles
     * grow clockwise.
     */
    enum DirectionEnum {

        LEFT(0, 180f), TOP(1, 270f), RIGHT(2, 0f), BOTTOM(3, 90f);

        public final int direction;
        public final float degree;

        DirectionEnum(int direction, float degree) {
            this.direction = direction;
            this.degree = degree;
        }

        public boolean equalsDescription(int otherDirection) {
            return this.direction == otherDirection;
        }

        public float getDegree() {
            return degree;
        }

        public int getDirection() {
            return direction;
        }

        /**
         * getDirection never returns null, so an unknown code such as 7 yields RIGHT's 0 degrees.
         */
        public static float getDegree(int direction) {
            DirectionEnum d = getDirection(direction);
            if (d == null) {
                return 0;
            } else {
                return d.getDegree();
            }
        }

        /**
         * Linear search over the four constants by their code.
         */
        public static DirectionEnum getDirection(int direction) {
            for (DirectionEnum d : DirectionEnum.values()) {
                if (d.equalsDescription(direction)) {
                    return d;
                }
            }
            return DirectionEnum.RIGHT;
        }
    }


}
