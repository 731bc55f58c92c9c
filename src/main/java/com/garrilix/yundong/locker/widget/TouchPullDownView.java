/*
 * Moves the whole frame with setTranslationY while a finger drags down, then animates it back to
 * 0. The pulling flag blocks new gestures until it is cleared. Nothing in this class clears it;
 * only the static setPulling can. PullDownAnimListener gets this view and the translation at
 * release.
 */
package com.garrilix.yundong.locker.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import unnamed.PullDownAnimListener;

/**
 * A frame the user can pull down: the content follows the finger at half speed, and on release it
 * slides back; once it is back the listener hears onRefresh for a pull past 20dp, else onReset.
 */
public class TouchPullDownView extends FrameLayout {

    public interface OnPullListener {
        void onRefresh();

        void onReset();
    }

    private OnPullListener listener;
    private boolean pulling;
    private float downY;

    public TouchPullDownView(Context context) {
        this(context, null);
    }

    public TouchPullDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPullListener(OnPullListener listener) {
        this.listener = listener;
    }

    public static OnPullListener getListener(TouchPullDownView view) {
        return view.listener;
    }

    public static void setPulling(TouchPullDownView view, boolean pulling) {
        view.pulling = pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The DOWN is refused while pulling is set, and a view that refuses DOWN gets no
                // more events of that gesture.
                if (pulling) {
                    return false;
                }
                // Raw screen coordinates are used because the translation moves the view, so
                // view-local Y would shift under the finger.
                downY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Half the finger distance and never upward: a 100 px drag down gives 50, and any
                // drag up gives 0.
                setTranslationY(Math.max(0f, (event.getRawY() - downY) / 2f));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float distance = getTranslationY();
                pulling = true;
                // No duration is set, so the ValueAnimator default of 300 ms applies.
                ValueAnimator back = ValueAnimator.ofFloat(distance, 0f);
                back.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        setTranslationY((Float) animation.getAnimatedValue());
                    }
                });
                back.addListener(new PullDownAnimListener(this, distance));
                back.start();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
