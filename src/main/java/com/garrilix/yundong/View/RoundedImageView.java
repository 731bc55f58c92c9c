/*
 * An ImageView whose content is clipped to a rounded rectangle. The path is rebuilt in
 * onSizeChanged whenever the size changes and is applied around super.onDraw.
 */
package com.garrilix.yundong.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角图片：按圆角路径裁剪后再绘制图片
 */
public class RoundedImageView extends ImageView {
    public float cornerRadius;
    public Path clipPath = new Path();
    public RectF bounds = new RectF();

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 6 dp converted to pixels once; changing cornerRadius later affects the path only at the
        // next size change.
        cornerRadius = 6 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bounds.set(0, 0, w, h);
        clipPath.reset();
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int count = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        // Restoring the save count keeps the clip from reaching anything drawn after the image.
        canvas.restoreToCount(count);
    }
}
