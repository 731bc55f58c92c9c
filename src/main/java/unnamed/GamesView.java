/*
 * Shows one category's games in a paged list backed by GameListPresenter3. A pull to refresh calls
 * resetTab for page 1, and each load-more calls selectTab with nextPage. The presenter answers
 * with setGames on success or setKeyword on failure. The refreshing flag, set by whichever request
 * ran last, tells setGames whether to replace the rows or append them, and when to reset or
 * advance nextPage. Two requests in flight at once would share that flag.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrilix.yundong.Bean.GameAppData;
import com.garrilix.yundong.R;
import com.garrilix.yundong.base.PullRefreshLayout;
import com.garrilix.yundong.base.XLinearLayoutManager;

import java.util.List;

/**
 * The games of one category: a pull-to-refresh list that loads page 1 through
 * GameListPresenter3.resetTab and each next page through selectTab(page).
 */
public class GamesView implements PullRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    public Context context;
    public GameListPresenter3 presenter;
    public View rootView;
    public RecyclerView recyclerView;
    public TextView emptyView;
    public ProgressBar loadingBar;
    public PullRefreshLayout refreshLayout;
    public GamesCenterAdapter adapter;
    /** The page the next load-more asks for. */
    public int nextPage = 2;
    /**
     * True after a pull to refresh and false after a load-more. setGames reads it to choose
     * between replacing and appending.
     */
    public boolean refreshing;

    public GamesView(Context context, GameListPresenter3 presenter) {
        this.context = context;
        this.presenter = presenter;
        // Inflated with no parent, so the caller attaches the view returned by getView.
        rootView = LayoutInflater.from(context).inflate(R.layout.biz_games_center_view, null);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        emptyView = rootView.findViewById(R.id.empty_view);
        loadingBar = rootView.findViewById(R.id.loading_bar);
        refreshLayout = rootView.findViewById(R.id.pull_refresh_layout);
        XLinearLayoutManager layoutManager = new XLinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new GamesCenterAdapter(context);
        // bindToRecyclerView attaches the adapter to the list. The load-more view and listener are
        // set after that binding.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, recyclerView);
        refreshLayout.setOnRefreshListener(this);
    }

    /** The first page is loaded once the presenter holds this view. */
    public void onRestoreState(Bundle savedInstanceState) {
        // The spinner shows until stopLoading hides it when setGames or setKeyword arrives.
        loadingBar.setVisibility(View.VISIBLE);
        refreshLayout.autoRefresh();
    }

    public View getView() {
        return rootView;
    }

    @Override
    public void onRefresh() {
        // The flag is set before resetTab is called, so that the answer to it replaces the rows
        // instead of appending.
        refreshing = true;
        emptyView.setVisibility(View.GONE);
        presenter.resetTab();
    }

    @Override
    public void onLoadMoreRequested() {
        // Cleared so that the next page is appended. The page asked for is nextPage, not a count
        // of rows.
        refreshing = false;
        presenter.selectTab(nextPage);
    }

    public void setGames(List<GameAppData> games) {
        stopLoading();
        // An empty or null page ends paging either way. After a refresh it also clears the rows
        // and shows the empty view. After a load-more the rows already loaded stay.
        if (games == null || games.isEmpty()) {
            if (refreshing) {
                adapter.setNewData(null);
                emptyView.setVisibility(View.VISIBLE);
            }
            adapter.loadMoreEnd();
            return;
        }
        emptyView.setVisibility(View.GONE);
        if (refreshing) {
            adapter.setNewData(games);
            // Page 1 was just loaded, so the next load-more asks for page 2.
            nextPage = 2;
        } else {
            adapter.addData(games);
            adapter.loadMoreComplete();
            // Advanced only when a page arrives with rows. For example, after a refresh nextPage
            // is 2; page 2 arrives and it becomes 3. A failed or empty load leaves it as it was.
            nextPage++;
        }
    }

    /** A failed load: the message shows when there are no rows to keep. */
    public void setKeyword(String message) {
        stopLoading();
        adapter.loadMoreComplete();
        // Rows already shown stay visible and the error is not shown over them.
        if (adapter.getData().isEmpty()) {
            if (!TextUtils.isEmpty(message)) {
                emptyView.setText(message);
            }
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Used on every answer, so a refresh and a load-more both end their spinners the same way.
     */
    public final void stopLoading() {
        loadingBar.setVisibility(View.GONE);
        refreshLayout.setRefreshing(false);
    }

    public void onPause() {
    }

    public void onResume() {
        // Every row is rebound on resume, so changes made while paused show up.
        adapter.notifyDataSetChanged();
    }

    public void onDestroy() {
        // Detaching the adapter lets the list release its row views when the screen is destroyed.
        recyclerView.setAdapter(null);
    }
}
