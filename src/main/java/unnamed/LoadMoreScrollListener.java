/*
 * Triggers paging for a RecyclerView adapter. When scrolling stops at the bottom and the load-more
 * view reports status 3, it sets that view to status 2, calls the load-more listener and redraws
 * the footer row.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public final BaseRecyclerAdapter owner;
    public final LoadMoreHelper.OnLoadMoreListener loadMoreListener;

    public LoadMoreScrollListener(BaseRecyclerAdapter owner, LoadMoreHelper.OnLoadMoreListener loadMoreListener) {
        this.owner = owner;
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {// 滑动停止时检查是否需要加载下一页
            checkLoadMore(recyclerView);
        }
    }

    public final void checkLoadMore(@NonNull RecyclerView recyclerView) {
        if (BaseRecyclerAdapter.getLoadMoreView(owner).getLoadMoreStatus() != 3)
            return;
        if (!recyclerView.canScrollVertically(1)) { // 到达底部
            // The status is changed before the listener runs, so the next idle event fails the
            // status check and one bottom hit asks for one page.
            BaseRecyclerAdapter.getLoadMoreView(owner).setLoadMoreStatus(2);
            loadMoreListener.onLoadMore();
            owner.notifyItemChanged(owner.getLoadMoreViewPosition());
        }
    }
}
