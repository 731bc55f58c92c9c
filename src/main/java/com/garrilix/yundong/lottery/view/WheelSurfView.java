/*
 * Stacks a full-size WheelSurfPanView under a round, centred start button and passes spins and the
 * result callback through to the pan. setPrizes turns the server's prize list into one label per
 * pan slot, splitting gold prizes from the rest. A width change hooks a WheelSizeListener onto the
 * button's next layout.
 */
package com.garrilix.yundong.lottery.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.garrilix.yundong.Bean.CircleLotteryPageData;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnimationCallback;
import unnamed.WheelItemClickListener;
import unnamed.WheelSizeListener;

/**
 * The lottery wheel: a WheelSurfPanView with the start button in its middle. A tap on the button goes to
 * the listener's onImageLoaded; startRotate(slot) turns the pan, and the listener's onResult gets the
 * slot it stopped at.
 */
public class WheelSurfView extends FrameLayout {
    public WheelSurfPanView panView;
    public ImageView goView;
    public AnimationCallback rotateListener;

    public WheelSurfView(Context context) {
        this(context, null);
    }

    public WheelSurfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        panView = new WheelSurfPanView(context);
        addView(panView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        goView = new ImageView(context);
        GradientDrawable go = new GradientDrawable();
        go.setShape(GradientDrawable.OVAL);
        go.setColor(Color.parseColor("#F2473F"));
        go.setSize(100, 100);
        goView.setImageDrawable(go);
        goView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(goView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        goView.setOnClickListener(new WheelItemClickListener(this));
    }

    public static AnimationCallback getListener(WheelSurfView view) {
        return view.rotateListener;
    }

    public static ImageView getBackgroundView(WheelSurfView view) {
        return view.goView;
    }

    public void setRotateListener(AnimationCallback rotateListener) {
        this.rotateListener = rotateListener;
        // The same callback goes to the pan, which calls it when a spin ends, and it also stays
        // here for getListener.
        panView.setRotateListener(rotateListener);
    }

    /**
     * Writes the server's prizes on the slots: gold prizes (type "1") on the even slots, the others on
     * the odd ones, as the lottery picks a slot of the drawn prize's kind.
     */
    public void setPrizes(List<CircleLotteryPageData.DrawsListBean> prizes) {
        List<String> gold = new ArrayList<>();
        List<String> other = new ArrayList<>();
        for (CircleLotteryPageData.DrawsListBean prize : prizes) {
            ("1".equals(prize.getType()) ? gold : other).add(prize.getDname());
        }
        String[] deses = new String[panView.count];
        for (int i = 0; i < deses.length; i++) {
            // Slot number i + 1 picks the side, and i / 2 counts how far along that side's slots
            // the loop is. With gold A, B and others X, Y, Z over 8 slots, slots 1, 3, 5, 7 get X,
            // Y, Z, X and slots 2, 4, 6, 8 get A, B, A, B. A side with no prizes leaves its slots
            // empty.
            List<String> side = (i + 1) % 2 == 0 ? gold : other;
            deses[i] = side.isEmpty() ? "" : side.get((i / 2) % side.size());
        }
        panView.setDeses(deses);
    }

    /** Turns the wheel to slot position (1..8). */
    public void startRotate(int position) {
        // The pan ignores a slot outside 1..count, and any call made during a running spin.
        panView.startRotate(position);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a real, changed width registers a listener; a height-only change or a zero width
        // does not.
        if (w > 0 && w != oldw) {
            goView.getViewTreeObserver().addOnGlobalLayoutListener(new WheelSizeListener(this, w));
        }
    }
}
