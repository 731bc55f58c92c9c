/*
 * A ListView with paging. Scrolls of the list itself, scrolls anywhere in the window's view tree
 * and taps on the footer all lead to checkLoadMore, which calls the listener once the last row and
 * the list's bottom edge are visible. loading blocks further calls until finishLoading records
 * whether more pages follow and sets the footer hint.
 */
package com.garrilix.yundong.View;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 列表：放在 ScrollView 里时量出全部行；滚到底部时请求加载更多，底部文字显示加载状态
 */
public class ScollListView extends ListView implements AbsListView.OnScrollListener,
        ViewTreeObserver.OnScrollChangedListener, View.OnClickListener {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public OnLoadMoreListener loadMoreListener;
    /** True after a full page came back, so another page may follow. */
    public boolean hasMore;
    public boolean loading;
    public TextView footerView;
    public Rect visibleRect = new Rect();

    public ScollListView(Context context) {
        this(context, null);
    }

    public ScollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footerView = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        footerView.setPadding(padding, padding, padding, padding);
        footerView.setGravity(Gravity.CENTER);
        footerView.setTextColor(0xFF999999);
        footerView.setVisibility(View.GONE);
        footerView.setOnClickListener(this);
        // Added as a non-selectable footer, so taps on it reach its own OnClickListener rather
        // than the list's item click.
        addFooterView(footerView, null, false);
        setOnScrollListener(this);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /**
     * Ends a load: hasMore tells whether another page may follow; hint is shown under the
     * list (nothing is shown when it is empty).
     */
    public void finishLoading(boolean hasMore, String hint) {
        this.hasMore = hasMore;
        loading = false;
        footerView.setText(hint);
        // An empty or null hint hides the footer entirely.
        footerView.setVisibility(TextUtils.isEmpty(hint) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Inside a ScrollView the height is unbounded: then every row is measured and shown.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            // AT_MOST with a very large limit makes ListView measure every row and take their sum;
            // the value is shifted right by 2 because the top two bits of a MeasureSpec hold the
            // mode.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Asks for the next page once the last row and the list's bottom edge are on screen.
     */
    public final void checkLoadMore() {
        // Nothing is requested until finishLoading(true, ...) has run once, since hasMore starts
        // false.
        if (loadMoreListener == null || !hasMore || loading || getCount() == 0) {
            return;
        }
        // getCount includes the footer, so the footer row must be showing; getLocalVisibleRect
        // tells whether the list's bottom edge is on screen inside a scrolling parent.
        if (getLastVisiblePosition() >= getCount() - 1
                && getLocalVisibleRect(visibleRect) && visibleRect.bottom >= getHeight()) {
            // Set before the callback so that a scroll fired during it does not request twice.
            loading = true;
            loadMoreListener.onLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        checkLoadMore();
    }

    @Override
    public void onScrollChanged() {
        checkLoadMore();
    }

    @Override
    public void onClick(View v) {
        checkLoadMore();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the removal on detach; this catches scrolling of an outer ScrollView, which
        // does not move the list's own rows.
        getViewTreeObserver().addOnScrollChangedListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(this);
        super.onDetachedFromWindow();
    }
}
