/*
 * TextView subclass that paints a timer-style badge instead of its text: a white disc raised 40
 * pixels above the centre, a coin bitmap centred on it, and a progress arc whose sweep is progress
 * percent of a full turn. onDraw does not call the TextView drawing, so any text set on it is not
 * painted. onMeasure grows the measured size into a square with room for the stroke. The setters
 * clamp or store values and invalidate, and changing the progress type resets the progress to that
 * type's starting value.
 */
package com.garrilix.yundong.View;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.ColorInt;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.garrilix.yundong.R;

import unnamed.ProgressTicker;

public class CircleTextProgressbar extends TextView {

    public enum ProgressType {
        //计时 or 倒计时
        COUNT, COUNT_BACK
    }

    //外轮廓
    public int outLineColor = Color.BLACK;
    /**
     * Subtracted from the disc radius and added to the arc inset in onDraw.
     */
    public int outLineWidth = 2;  //背景宽度

    //圆圈背景色
    public int inCircleColor;
    public ColorStateList inCircleColorList = ColorStateList.valueOf(Color.TRANSPARENT);

    //进度条颜色
    public int progressColor = Color.RED; //进度条颜色
    public int progressLineWidth = 8;  //进度条宽度


    public Paint paint = new Paint();
    public RectF rectF = new RectF();

    /**
     * Percent, kept in 0..100 by setProgress; the start value 100 matches the default COUNT_BACK
     * type.
     */
    public int progress = 100;
    public ProgressType progressType = ProgressType.COUNT_BACK;
    public long timeMillis = 3000;

    public final Rect drawingRect = new Rect();

    public Bitmap bitmap;

    public int elapsedTime = 0;

    public Runnable timerRunnable = new ProgressTicker(this);
    public ProgressListener progressListener;

    public interface ProgressListener {
        void onProgress(int progress, int maxProgress);
    }


    /**
     * Re-resolves the inner colour for the new drawable state, so pressed or selected changes
     * trigger a redraw.
     */
    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        updateInCircleColor();
    }

    public CircleTextProgressbar(Context context) {
        this(context, null);
    }

    public CircleTextProgressbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleTextProgressbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context,attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        paint.setAntiAlias(true);
        TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.CircleTextProgressbar);
        // Index 0 is the first attribute of the CircleTextProgressbar styleable; without it the
        // state list is transparent.
        if (a.hasValue(0)) {
            inCircleColorList = a.getColorStateList(0);
        } else {
            inCircleColorList = ColorStateList.valueOf(Color.TRANSPARENT);
        }
        // The resolved colour is replaced by white at once, so the first state change that
        // resolves to a different list colour invalidates the view.
        inCircleColor = inCircleColorList.getColorForState(getDrawableState(), 0);
        //把其改成为白色
        inCircleColor = Color.WHITE;
        a.recycle();
    }

    public final void updateInCircleColor() {
        int newColor = inCircleColorList.getColorForState(getDrawableState(), 0);
        if (inCircleColor != newColor) {
            inCircleColor = newColor;
            invalidate();
        }
    }

    public int getProgress() {
        return progress;
    }

    public ProgressType getProgressType() {
        return progressType;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    @Override
    public void onDraw(Canvas canvas) {
        getDrawingRect(drawingRect);
        // The radius is half the shorter side of the drawing rect.
        int minSize  = drawingRect.height() > drawingRect.width() ? drawingRect.width() : drawingRect.height();
        int radius = minSize / 2;

        //内部圈颜色变化
        int cc = inCircleColorList.getColorForState(getDrawableState(), 0);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(
                drawingRect.centerX(),
                drawingRect.centerY() - 40,
                radius-outLineWidth, //这里的减去的值是圆圈背景宽度控制
                paint);

        //金币图片
        bitmap = BitmapFactory.decodeResource(getResources()
                ,R.drawable.lottery_coin);
        TextPaint textPaint = getPaint();
        // Shifting by half the bitmap's width and height centres the coin on the raised disc
        // centre.
        canvas.drawBitmap(bitmap,
                drawingRect.centerX()-bitmap.getWidth()/2,
                drawingRect.centerY()-40-bitmap.getHeight()/2,textPaint);

        //进度条
        paint.setColor(progressColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(progressLineWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        final int progressLineSize = outLineWidth + progressLineWidth;
        // Insetting by half the outline plus stroke width keeps the stroke in view, and removing
        // 80 more from the bottom moves the oval centre up 40 to match the disc. For a 200x200
        // rect with widths 2 and 8 this gives 5,5,195,115, centred at y 60.
        rectF.set(
                drawingRect.left + progressLineSize / 2, //向右移动一定位置
                drawingRect.top + progressLineSize / 2, //向下移动一定位置
                drawingRect.right - progressLineSize / 2, //左移
                drawingRect.bottom - progressLineSize / 2-80); //上移
        // Starts at three o'clock and runs clockwise; progress 25 sweeps 90 degrees, computed in
        // integers.
        canvas.drawArc(rectF, 0, progress * 360 / 100, false, paint);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Adds four times the combined widths to the larger measured side and forces a square,
        // e.g. a 120x60 text with widths 2 and 8 becomes 160x160.
        int size = (outLineWidth + progressLineWidth) * 4;
        size += Math.max(getMeasuredWidth(),getMeasuredHeight());
        setMeasuredDimension(size,size);
    }

    /**
     * Values above 100 become 100 and values below 0 become 0, e.g. 150 gives 100 and -5 gives 0.
     */
    public final int clampProgress(int progress) {
        if (progress > 100) {
            progress = 100;
        } else if (progress < 0) {
            progress = 0;
        }
        return progress;
    }

    public void setInCircleColor(@ColorInt int inCircleColor) {
        this.inCircleColorList = ColorStateList.valueOf(inCircleColor);
        invalidate();
    }

    public void setOutLineColor(@ColorInt int outLineColor) {
        this.outLineColor = outLineColor;
        invalidate();
    }

    public void setOutLineWidth(@ColorInt int outLineWidth) {
        this.outLineWidth = outLineWidth;
        invalidate();
    }

    public void setProgressType(ProgressType progressType) {
        this.progressType = progressType;
        resetProgress();
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = clampProgress(progress);
        invalidate();
    }

    public void setProgressColor(@ColorInt int color) {
        this.progressColor = color;
        invalidate();
    }

    public void setProgressLineWidth(int width) {
        this.progressLineWidth = width;
        invalidate();
    }

    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
        invalidate();
    }

    /**
     * COUNT starts empty at 0 and COUNT_BACK starts full at 100.
     */
    public final void resetProgress() {
        switch (progressType) {
            case COUNT:
                progress = 0;
                break;
            case COUNT_BACK:
                progress = 100;
                break;
        }
    }
}
