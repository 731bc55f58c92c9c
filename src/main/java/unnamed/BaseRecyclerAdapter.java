/*
 * Adds a load-more footer state to a RecyclerView adapter. setOnLoadMoreListener registers a
 * scroll listener that calls the listener. The subclass calls loadMoreComplete when the page
 * arrives, so the footer goes back to idle and redraws.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

/**
 * A list adapter whose last row is a load-more footer; scrolling to the end asks its listener for
 * the next page.
 */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final LoadMoreHelper loadMoreView = new LoadMoreHelper();

    public static LoadMoreHelper getLoadMoreView(BaseRecyclerAdapter adapter) {
        return adapter.loadMoreView;
    }

    /** The footer is the last row. */
    public int getLoadMoreViewPosition() {
        // Assumes getItemCount includes the footer; with no rows at all this gives -1.
        return getItemCount() - 1;
    }

    /** The page asked for has arrived: the footer may ask again. */
    public void loadMoreComplete() {
        loadMoreView.setLoadMoreStatus(LoadMoreHelper.STATUS_IDLE);
        notifyItemChanged(getLoadMoreViewPosition());
    }

    public void setOnLoadMoreListener(LoadMoreHelper.OnLoadMoreListener listener, RecyclerView recyclerView) {
        // Each call adds another scroll listener and does not replace the earlier one.
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(this, listener));
    }
}
