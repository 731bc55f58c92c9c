/*
 * Builds the search results screen from biz_games_center_view: a pull-to-refresh list backed by
 * SearchResultAdapter, an empty view and a loading bar. Pulling down asks the controller to load
 * again. The controller then calls showLoading, and later setGames or showMessage, both of which
 * end the loading state. onCreate must run before the others, since they use the views it finds.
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

import com.garrilix.yundong.Bean.GameAppData;
import com.garrilix.yundong.R;
import com.garrilix.yundong.base.PullRefreshLayout;
import com.garrilix.yundong.base.XLinearLayoutManager;

import java.util.List;

/**
 * The search results: a list of matching apps, or the empty view when nothing matched.
 */
public class GameListView implements PullRefreshLayout.OnRefreshListener {
    public Context context;
    public GameListController controller;
    public View rootView;
    public RecyclerView recyclerView;
    public TextView emptyView;
    public CharSequence emptyText;
    public ProgressBar loadingBar;
    public PullRefreshLayout refreshLayout;
    public SearchResultAdapter adapter;

    public GameListView(Context context, GameListController controller) {
        this.context = context;
        this.controller = controller;
    }

    public void onCreate(Bundle savedInstanceState) {
        rootView = LayoutInflater.from(context).inflate(R.layout.biz_games_center_view, null);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        emptyView = rootView.findViewById(R.id.empty_view);
        // The layout's own text is saved once, so setGames can restore it after showMessage has
        // replaced it with a message.
        emptyText = emptyView.getText();
        loadingBar = rootView.findViewById(R.id.loading_bar);
        // The bar starts hidden; showLoading reveals it.
        loadingBar.setVisibility(View.GONE);
        refreshLayout = rootView.findViewById(R.id.pull_refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        XLinearLayoutManager layoutManager = new XLinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SearchResultAdapter(context);
        adapter.attachTo(recyclerView);
    }

    public View getRootView() {
        return rootView;
    }

    @Override
    public void onRefresh() {
        controller.loadData();
    }

    public void showLoading() {
        // Before onCreate there are no views, so nothing happens.
        if (loadingBar != null) {
            emptyView.setVisibility(View.GONE);
            loadingBar.setVisibility(View.VISIBLE);
        }
    }

    public final void hideLoading() {
        // Stops both the bar and the pull-to-refresh spinner, whichever one started the load.
        loadingBar.setVisibility(View.GONE);
        refreshLayout.setRefreshing(false);
    }

    /** No match shows the empty view, which says so. */
    public void setGames(List<GameAppData> games) {
        if (adapter == null) {
            return;
        }
        hideLoading();
        adapter.setNewData(games);
        emptyView.setText(emptyText);
        // Null and empty results both show the empty view with its original text.
        emptyView.setVisibility(games == null || games.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void showMessage(String message) {
        if (adapter == null) {
            return;
        }
        hideLoading();
        // With no rows on screen, the message fills the empty view, falling back to the saved text
        // when the message is blank. When results are already shown, the message only appears as a
        // toast and the list stays.
        if (adapter.getData().isEmpty()) {
            emptyView.setText(TextUtils.isEmpty(message) ? emptyText : message);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            ToastUtils.show(message);
        }
    }

    public void onResume() {
        if (adapter != null) {
            // Rebinds every row when the screen returns, so the rows reflect anything that changed
            // while it was paused.
            adapter.notifyDataSetChanged();
        }
    }

    public void onPause() {
    }

    public void onDestroy() {
        if (recyclerView != null) {
            // Detaching the adapter lets the list release its rows.
            recyclerView.setAdapter(null);
        }
    }
}
