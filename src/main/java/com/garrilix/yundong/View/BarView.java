/*
 * A settings row built in code. It is a horizontal LinearLayout holding a weighted title TextView
 * and a hint TextView at the right end, and onDraw draws an optional divider along the bottom.
 * Callers set the title through setLeftText and reach the hint view through getRightTextView to
 * set its text or drawables. setLine toggles the divider and redraws.
 */
package com.garrilix.yundong.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 设置页的一行：左侧标题，右侧提示文字，底部可选分割线
 */
public class BarView extends LinearLayout {
    public TextView leftTextView;
    public TextView rightTextView;
    public boolean showLine = true;
    public Paint linePaint = new Paint();

    public BarView(Context context) {
        this(context, null);
    }

    public BarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // LinearLayout skips onDraw by default; without this the divider would never be drawn.
        setWillNotDraw(false);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        setPadding(padding, 0, padding, 0);
        linePaint.setColor(0xFFEEEEEE);
        // The line is at least one pixel thick: at density 3 it is 1.5 px, and at density 1 it is
        // 1 px rather than 0.5.
        linePaint.setStrokeWidth(Math.max(1, density / 2));
        leftTextView = new TextView(context);
        leftTextView.setTextColor(0xFF333333);
        leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(leftTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        rightTextView = new TextView(context);
        rightTextView.setTextColor(0xFF999999);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        rightTextView.setCompoundDrawablePadding((int) (4 * density));
        addView(rightTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLeftText(CharSequence text) {
        leftTextView.setText(text);
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public void setLine(boolean show) {
        showLine = show;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showLine) {
            // The line's centre sits half a stroke above the bottom, so the whole stroke stays
            // inside the view; it spans only the padded width.
            float y = getHeight() - linePaint.getStrokeWidth() / 2;
            canvas.drawLine(getPaddingLeft(), y, getWidth() - getPaddingRight(), y, linePaint);
        }
    }
}
