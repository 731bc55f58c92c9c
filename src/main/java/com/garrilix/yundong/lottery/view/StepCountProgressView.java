/*
 * Draws a horizontal step-count bar with a running-figure icon above it, and maps a step count
 * onto the bar length using six equal segments. The constructors load the icon, sizes and colours,
 * then build the two fill paints. onMeasure fixes progressWidth and barHeight, and
 * setCurrentProgress converts steps to currentWidth and iconX relative to the progressWidth of
 * that moment, so calls before measuring scale against the width last stored (initially 0). onDraw
 * paints the background bar, the progress bar and then the icon. setProgressWithAnimation starts
 * an animator from 0 to the target, handing updates to StepProgressAnimListener.
 */
package com.garrilix.yundong.lottery.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.garrilix.yundong.R;

import unnamed.StepProgressAnimListener;

/***
 * 自定义 抽奖步数进度条
 * **/
public class StepCountProgressView extends View {

    public Paint bgPaint;
    public Paint progressPaint;

    /**
     * Full bar length in step units; stepsToWidth returns values on this scale and
     * setCurrentProgress divides by it.
     */
    public int maxSteps = 20000;// 每日目标步数，计算比例使用
    public float currentWidth;// 当前绘制进度条宽度

    public int progressWidth;// 进度条最大宽度
    public int barHeight;// 进度条最大高度

    public int totalHeight;//总高度
    public int spacing, iconMargin;// 边界间距
    public int iconWidth, iconHeight;
    public float iconX;//当前图标位置
    public Bitmap icon;//小人图标
    public int cornerRadius;
    public int bgColor;//进度条背景
    public int progressColor;//进度条进度

    public OnProgressListener progressListener;

    // 小人运动动画
    public ValueAnimator progressAnimator;//动画器，使控件在需要时自动触发重绘。
    /**
     * End value for the animator started by startProgressAnimation.
     */
    public float targetProgress;// 补全动画目标

    public StepCountProgressView(Context context) {
        super(context);

        loadResources();
        createPaints();
    }

    public StepCountProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        loadResources();
        createPaints();
    }

    // 加载基础资源
    public final void loadResources() {
        icon = BitmapFactory.decodeResource(getResources(), R.drawable.icon_daily_run);
        spacing = dpToPx(8);// 设置边界间距
        iconHeight = icon.getHeight();//设置图标高度
        iconWidth = icon.getWidth();//设置图标宽度
        iconMargin = dpToPx(5);//图标和进度条间距

        cornerRadius = dpToPx(10);// 进度条圆角
        bgColor = getResources().getColor(R.color.stepCountBg);
        progressColor = getResources().getColor(R.color.stepCountProgressBg);

        // 整体高度 = 图标高度 + 边界间距 + 图标和进度条间距
        totalHeight = iconHeight + spacing + iconMargin;
    }

    public final void createPaints() {
        bgPaint = createPaint(spacing, bgColor, Paint.Style.FILL);// 进度条背景色 实色
        progressPaint = createPaint(spacing, progressColor, Paint.Style.FILL);//进度色 实色
    }

    // 创建画笔通用方法
    public final Paint createPaint(int width, int color, Paint.Style style) {
        // 抗锯齿
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Stroke width and round cap only affect stroked drawing; both paints created here use
        // FILL.
        paint.setStrokeWidth(width);//设置粗细
        paint.setColor(color);
        paint.setAntiAlias(true);//抗锯齿
        paint.setStrokeCap(Paint.Cap.ROUND);//设置笔帽形状为圆头

        paint.setStyle(style);//框，或者实色
        return paint;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制背景, 背景色，圆角
        drawBar(canvas, bgPaint, cornerRadius);

        // 绘制 进度条
        drawProgressBar(canvas);

        // 绘制图标
        drawIcon(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);//确定宽度模式
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        //重新定义宽度，高度
        setMeasuredDimension(
                resolveWidth(widthMode, widthSize),
                resolveHeight(heightMode, heightSize)
        );
    }

    /***
     * 宽度
     * **/
    public final int resolveWidth(int mode, int size) {
        switch (mode) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                break;
            case MeasureSpec.EXACTLY:
                // Only an exact width updates progressWidth; AT_MOST and UNSPECIFIED keep its
                // previous value, which is 0 before any exact measure.
                progressWidth = size;//取固定值，或者固定机器尺寸
                break;
        }

        return progressWidth;
    }

    /*****
     * 高度
     * *****/
    public final int resolveHeight(int mode, int size) {
        switch (mode) {
            //指的是父容器允许的大小为宽高值了，而具体的值由自己定义
            case MeasureSpec.AT_MOST:
            //不限制宽高，view想要多大，就给多大
            case MeasureSpec.UNSPECIFIED:
                // Without an exact height the view uses totalHeight, so the bar drawn from
                // iconHeight + iconMargin down is exactly spacing tall.
                barHeight = totalHeight;//最大的高度
                break;
            case MeasureSpec.EXACTLY://精确值，match_parent 或固定大小
                barHeight = size;//直接获取高度值
                break;
        }
        return barHeight;
    }

    /***
     * 画控件
     * **/
    public final void drawBar(Canvas canvas, Paint paint, int cornerRadius) {
        RectF rect = new RectF();
        rect.left = 0;
        // The bar starts below the icon and the icon margin, and its bottom is the measured
        // height.
        rect.top = iconHeight + iconMargin;//重新布局位置
        rect.right = progressWidth;
        rect.bottom = barHeight;

        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
    }

    /****
     * 绘制进度条
     * *****/
    public final void drawProgressBar(Canvas canvas) {
        RectF rect = new RectF();
        rect.left = 0;
        rect.top = iconHeight + iconMargin;
        // currentWidth is set by setCurrentProgress; at 0 the rounded rectangle has no width.
        rect.right = currentWidth;// 实际进度数据
        rect.bottom = barHeight;

        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, progressPaint);
    }


    /*****
     * 绘制 小人运动图标
     * *****/
    public final void drawIcon(Canvas canvas) {

        // Drawn last with top at 0, so the icon sits in the space above the bar.
        canvas.drawBitmap(icon, iconX, 0, null);
    }

    /***
     * 对外提供的设置进度
     * 当前步数
     * **/
    public void setCurrentProgress(float progress) {
        float currentSteps = stepsToWidth(progress);// 分段换算后的步数
        // Example: 3500 steps maps to 8333.3 step units, so with progressWidth 600 the bar is
        // 8333.3 / 20000 × 600 = 250 px.
        currentWidth = (currentSteps / maxSteps) * progressWidth;

        // The icon's right edge follows the bar's end only once the bar is at least as wide as the
        // icon; before that iconX keeps its previous value (0 at first).
        if (currentWidth >= iconWidth) {
            iconX = currentWidth - iconWidth;
        }

        //重绘, iconX 小人随着进度往前移动
        invalidate();

    }

    /***
     * 对外 提供 带动画进度
     * ****/
    public void setProgressWithAnimation(float progress) {
        targetProgress = progress;
        startProgressAnimation();
    }

    /**********
     * 按步数分段换算，每段占总长度的六分之一
     * *****/
    public final float stepsToWidth(float currentSteps) {
        // Each bracket fills one sixth of maxSteps: 0–500, 500–2000, 2000–5000, 5000–8000,
        // 8000–10000 and 10000–20000 steps, so low counts move the bar much more per step; above
        // 20000 the result exceeds maxSteps.
        if (currentSteps <= 500) {
            return (currentSteps / 500) * maxSteps / 6;
        } else if (currentSteps <= 2000) {
            return maxSteps / 6f + ((currentSteps - 500) / 1500) * maxSteps / 6;
        } else if (currentSteps <= 5000) {
            return maxSteps * 2 / 6f + ((currentSteps - 2000) / 3000) * maxSteps / 6;
        } else if (currentSteps <= 8000) {
            return maxSteps * 3 / 6f + ((currentSteps - 5000) / 3000) * maxSteps / 6;
        } else if (currentSteps <= 10000) {
            return maxSteps * 4 / 6f + ((currentSteps - 8000) / 2000) * maxSteps / 6;
        } else {
            return maxSteps * 5 / 6f + ((currentSteps - 10000) / 10000) * maxSteps / 6;
        }
    }

    // 监听进度变化
    public void setProgressListener(OnProgressListener listener) {
        this.progressListener = listener;
    }

    public interface OnProgressListener {
        void onProgressChanged(float progress);
    }

    /****
     * dp
     * **/
    public int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /****
     * 运动动画
     * ****/
    public final void startProgressAnimation() {
        //从0到目标进度的动画
        progressAnimator = ValueAnimator.ofFloat(0f, targetProgress);
        // Each call builds a new animator that runs 800 ms after a 500 ms delay, accelerating from
        // 0 to targetProgress.
        progressAnimator.setDuration(800);
        progressAnimator.setStartDelay(500);
        progressAnimator.setInterpolator(new AccelerateInterpolator());
        progressAnimator.addUpdateListener(new StepProgressAnimListener(this));
        progressAnimator.start();
    }
}
