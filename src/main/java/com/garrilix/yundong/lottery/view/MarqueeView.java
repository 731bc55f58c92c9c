/*
 * Scrolling broadcast line built from two single-line TextViews stacked in a FrameLayout. The
 * constructor reads styled attributes, then initViews creates both views and registers a
 * MarqueeLayoutListener; setMarqueeData stores the strings and posts a MarqueeScrollTask after
 * interval milliseconds. Both helpers receive this view, and the static accessors expose its
 * views, data, offset, pause flag, interval and FloatEvaluator to them. stopScroll cancels the
 * pending task and also runs when the view is detached from its window.
 */
package com.garrilix.yundong.lottery.view;

import android.animation.FloatEvaluator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garrilix.yundong.R;

import java.util.List;

import unnamed.MarqueeLayoutListener;
import unnamed.MarqueeScrollTask;

/**
 * 滚动广播控件
 *
 */
public class MarqueeView extends FrameLayout {
    /**
     * Delay in milliseconds before a posted scroll task runs; default 2000, overridable by
     * attribute index 0.
     */
    public int interval = 2000;
    /**
     * Applied as a pixel size (COMPLEX_UNIT_PX), so the default 16 means 16 px, not 16 sp.
     */
    public int textSize = 16;
    public int textColor = 0xFF000000;
    public int gravity = Gravity.LEFT;

    public TextView currentView;
    public TextView nextView;

    public List<String> data;

    public boolean paused = false;
    public int offset = 0;

    public FloatEvaluator evaluator = new FloatEvaluator();
    public Runnable scrollRunnable = new MarqueeScrollTask(this);
    public boolean running = false;

    public final void initViews() {
        // Two children means the views already exist; the guard keeps a second call from adding
        // another pair and another layout listener.
        if (getChildCount() == 2) {
            return;
        }
        currentView = createTextView();
        nextView = createTextView();
        addView(currentView);
        addView(nextView);
        getViewTreeObserver().addOnGlobalLayoutListener(new MarqueeLayoutListener(this));
    }

    public final TextView createTextView() {
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setSingleLine();
        textView.setTextColor(textColor);
        // Horizontal alignment comes from the attribute while vertical centring is always added,
        // e.g. RIGHT becomes RIGHT|CENTER_VERTICAL.
        textView.setGravity(gravity | Gravity.CENTER_VERTICAL);
        return textView;
    }
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopScroll();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MarqueeStyle, defStyleAttr, 0);
        interval = ta.getInteger(0, interval);
        textSize = ta.getDimensionPixelSize(3, textSize);
        textColor = ta.getColor(1, textColor);
        // Values 0, 1 and 2 map to LEFT, CENTER and RIGHT; any other value keeps the LEFT default.
        int gravityAttr = ta.getInt(2, 0);
        switch (gravityAttr) {
            case 0:
                gravity = Gravity.LEFT;
                break;
            case 1:
                gravity = Gravity.CENTER;
                break;
            case 2:
                gravity = Gravity.RIGHT;
                break;
        }
        ta.recycle();
        // Must run after the attributes are read, because createTextView applies textSize,
        // textColor and gravity when each view is created.
        initViews();
    }
    /**
     * 设置播放速度
     */
    public void setInterval(int interval) {
        this.interval = interval;
    }

    /**
     * 设置广播数据
     */
    public void setMarqueeData(List<String> list) {
        // The caller's list is kept by reference, not copied, and scrolling is started straight
        // away.
        this.data = list;
        startScroll();
    }

    /**
     * 开始自动滚动
     */
    public void startScroll() {
        // Nothing is posted for missing or empty data or while paused, and running keeps its
        // previous value.
        if(data == null || data.size() == 0) {
            return;
        }
        if(paused) {
            return;
        }
        running = true;
        postDelayed(scrollRunnable, interval);
    }

    /**
     * 停止滚动
     */
    public void stopScroll() {
        // Cancels a scroll task still waiting in this view's message queue.
        removeCallbacks(scrollRunnable);
        running = false;
    }


    public static TextView getCurrentView(MarqueeView view) {
        return view.currentView;
    }

    public static TextView getNextView(MarqueeView view) {
        return view.nextView;
    }

    public static List<String> getData(MarqueeView view) {
        return view.data;
    }

    public static int getOffset(MarqueeView view) {
        return view.offset;
    }

    public static void setOffset(MarqueeView view, int offset) {
        view.offset = offset;
    }

    public static void setPaused(MarqueeView view, boolean paused) {
        view.paused = paused;
    }

    public static int getInterval(MarqueeView view) {
        return view.interval;
    }

    public static FloatEvaluator getEvaluator(MarqueeView view) {
        return view.evaluator;
    }
}
