/*
 * Wraps one content view and a ProgressBar drawn beneath it. Touch handling moves the content down
 * with the drag, and release chooses between refreshing and going back. setRefreshing records
 * where the content is, then starts one of two animations on the spinner. The static accessors
 * below let code given only the layout read the start and refresh offsets and move the content.
 * currentOffsetTop tracks the content's real top, so a new layout pass does not snap it back.
 */
package com.garrilix.yundong.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

import unnamed.PullRefreshAnimListener;
import unnamed.PullRefreshAnimation;
import unnamed.PullRefreshAnimationListener;
import unnamed.RefreshAnimation;

/**
 * Pull-to-refresh container of one content view. Pulling the content down past the refresh
 * offset and letting go parks it there, shows the spinner behind it and calls the listener;
 * setRefreshing(false) slides it back up.
 */
public class PullRefreshLayout extends ViewGroup {
    /**
     * The content moves half as far as the finger.
     */
    private static final float DRAG_RATE = 0.5f;
    private static final long ANIMATION_DURATION = 300L;

    private View target;
    private final ProgressBar refreshView;
    private final int touchSlop;
    private final int refreshDistance;
    private final int spinnerSize;
    private int currentOffsetTop;
    private int startOffset;
    private boolean refreshing;
    private boolean notifyEnabled;
    private boolean beingDragged;
    private float initialMotionY;
    private OnRefreshListener refreshListener;
    private final Animation toRefreshAnimation = new PullRefreshAnimation(this);
    /**
     * Both animations run on the spinner view; the refreshing flag passed to setRefreshing picks
     * which one starts.
     */
    private final Animation toStartAnimation = new RefreshAnimation(this);

    public PullRefreshLayout(Context context) {
        this(context, null);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // In pixels, e.g. 192 for the distance and 96 for the spinner at density 3.
        refreshDistance = (int) (64 * density);
        spinnerSize = (int) (32 * density);
        refreshView = new ProgressBar(context);
        refreshView.setVisibility(View.GONE);
        // Added as the first child, so it is drawn under the content and ensureTarget skips it
        // when choosing the content.
        addView(refreshView);
        toRefreshAnimation.setDuration(ANIMATION_DURATION);
        toRefreshAnimation.setInterpolator(new DecelerateInterpolator());
        toRefreshAnimation.setAnimationListener(new PullRefreshAnimationListener(this));
        toStartAnimation.setDuration(ANIMATION_DURATION);
        toStartAnimation.setInterpolator(new DecelerateInterpolator());
        toStartAnimation.setAnimationListener(new PullRefreshAnimListener(this));
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        if (this.refreshing != refreshing) {
            // Passes notify false, so a change made in code is marked as not to be reported;
            // isNotifyEnabled hands that flag out.
            setRefreshing(refreshing, false);
        }
    }

    /** Shows the spinner and refreshes at once, as if the list had been pulled. */
    public void autoRefresh() {
        if (refreshing) {
            return;
        }
        // The listener is called here directly, not through notifyEnabled.
        setRefreshing(true, false);
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    private void setRefreshing(boolean refreshing, boolean notify) {
        this.refreshing = refreshing;
        notifyEnabled = notify;
        ensureTarget();
        if (target == null) {
            return;
        }
        // getStartOffset and setProgress work from this top, recorded before the animation starts.
        startOffset = target.getTop();
        // Made visible before starting, because a view animation advances only while its view is
        // drawn.
        refreshView.setVisibility(View.VISIBLE);
        refreshView.clearAnimation();
        refreshView.startAnimation(refreshing ? toRefreshAnimation : toStartAnimation);
    }

    /**
     * The first non-spinner child is kept; once target is set, later child changes are never
     * picked up.
     */
    private void ensureTarget() {
        if (target == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) != refreshView) {
                    target = getChildAt(i);
                    break;
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // ViewGroup's default only sets this layout's own size, so the content is then measured to
        // fill the inner area exactly.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ensureTarget();
        if (target != null) {
            target.measure(
                    MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        }
        int spinnerSpec = MeasureSpec.makeMeasureSpec(spinnerSize, MeasureSpec.EXACTLY);
        refreshView.measure(spinnerSpec, spinnerSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = (getMeasuredWidth() - spinnerSize) / 2;
        // Centers the spinner in the top refresh band: a 64dp band and a 32dp spinner put it 16dp
        // below the padding.
        int top = getPaddingTop() + (refreshDistance - spinnerSize) / 2;
        refreshView.layout(left, top, left + spinnerSize, top + spinnerSize);
        ensureTarget();
        if (target != null) {
            // Adding currentOffsetTop keeps a drag or refresh offset across layout passes.
            int targetTop = getPaddingTop() + currentOffsetTop;
            target.layout(getPaddingLeft(), targetTop,
                    getPaddingLeft() + target.getMeasuredWidth(), targetTop + target.getMeasuredHeight());
        }
    }

    private boolean canChildScrollUp() {
        return target != null && target.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ensureTarget();
        if (!isEnabled() || refreshing || canChildScrollUp()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                beingDragged = false;
                initialMotionY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a downward move past touch slop starts a drag; upward moves never
                // intercept.
                if (ev.getY() - initialMotionY > touchSlop) {
                    beingDragged = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                break;
        }
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (target == null || refreshing) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child takes the DOWN. After an interception on MOVE,
                // initialMotionY still holds the DOWN recorded in onInterceptTouchEvent.
                initialMotionY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                float overscroll = (ev.getY() - initialMotionY) * DRAG_RATE;
                // Clamped to 0..2×refreshDistance. With 192, a 500 px drag gives 250, and a 1000
                // px drag gives 500, clamped to 384.
                int offset = (int) Math.max(0, Math.min(overscroll, refreshDistance * 2));
                refreshView.setVisibility(offset > 0 ? View.VISIBLE : View.GONE);
                // Moves by the difference from the current offset, so repeated MOVE events set the
                // position and do not add up.
                moveTargetBy(this, offset - currentOffsetTop, true);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                beingDragged = false;
                float overscroll = (ev.getY() - initialMotionY) * DRAG_RATE;
                // With 192, a 400 px drag gives 200 and refreshes; 300 px gives 150 and slides
                // back. The private overload runs even if refreshing was already false, so the
                // back animation always starts.
                setRefreshing(overscroll > refreshDistance, true);
                return false;
            }
        }
        return true;
    }

    public static View getTargetView(PullRefreshLayout layout) {
        return layout.target;
    }

    public static View getTarget(PullRefreshLayout layout) {
        return layout.target;
    }

    public static View getRefreshView(PullRefreshLayout layout) {
        return layout.refreshView;
    }

    /** The target's top when the running animation started. */
    public static int getStartOffset(PullRefreshLayout layout) {
        return layout.startOffset;
    }

    /** The target's top while refreshing. */
    public static int getRefreshOffset(PullRefreshLayout layout) {
        return layout.getPaddingTop() + layout.refreshDistance;
    }

    public static void moveTargetBy(PullRefreshLayout layout, int offset, boolean requiresUpdate) {
        layout.target.offsetTopAndBottom(offset);
        // Read back from the real top so the field matches what offsetTopAndBottom did.
        layout.currentOffsetTop = layout.target.getTop() - layout.getPaddingTop();
        if (requiresUpdate) {
            layout.invalidate();
        }
    }

    /** Takes the target's top as the recorded offset. */
    public static void setCurrentOffsetTop(PullRefreshLayout layout, int top) {
        layout.currentOffsetTop = top - layout.getPaddingTop();
    }

    public static void setCurrentOffset(PullRefreshLayout layout, int top) {
        setCurrentOffsetTop(layout, top);
    }

    /** Puts the target back at the top at once. */
    public static void reset(PullRefreshLayout layout) {
        // Moving by the gap between the padding and the top also brings currentOffsetTop to 0.
        moveTargetBy(layout, layout.getPaddingTop() - layout.target.getTop(), true);
    }

    public static boolean isNotifyEnabled(PullRefreshLayout layout) {
        return layout.notifyEnabled;
    }

    public static OnRefreshListener getRefreshListener(PullRefreshLayout layout) {
        return layout.refreshListener;
    }

    public static boolean isRefreshing(PullRefreshLayout layout) {
        return layout.refreshing;
    }

    /** Moves the target from where the animation started back to the top; 1 is the top. */
    public static void setProgress(PullRefreshLayout layout, float progress) {
        int from = layout.startOffset;
        // Example: padding 0, start 150, progress 0.4 gives 150 − 60 = 90; progress 1 gives 0.
        int top = from - (int) ((from - layout.getPaddingTop()) * progress);
        moveTargetBy(layout, top - layout.target.getTop(), false);
    }
}
