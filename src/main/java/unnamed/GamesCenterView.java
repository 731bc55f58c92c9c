/*
 * Builds and drives a game-center screen: a pull-to-refresh RecyclerView whose adapter header
 * holds an image banner and up to four category tiles. initView must run first: it inflates the
 * views, shows any cached data from Prefs, then starts a refresh. Refresh and load-more ask the
 * GameCenterCallback for data, and results come back through onDataLoaded, onGameListLoaded and
 * onLoadError, which update the header, page the list and toggle the empty view. currentPage is
 * the shared paging state: it resets to 1 on refresh and advances after each non-empty page.
 * Banner and tile clicks open detail or category screens chosen by list index.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrilix.yundong.Bean.GameAppData;
import com.garrilix.yundong.Bean.GameCenterData;
import com.garrilix.yundong.R;
import com.garrilix.yundong.base.PullRefreshLayout;
import com.garrilix.yundong.base.XLinearLayoutManager;
import com.garrilix.yundong.game.center.activity.GamesCenterCateActivity;
import com.garrilix.yundong.game.center.activity.GamesCenterDetailActivity;
import com.garrilix.yundong.glide.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class GamesCenterView implements BannerAdListener2, BaseQuickAdapter.RequestLoadMoreListener, PullRefreshLayout.OnRefreshListener, View.OnClickListener,
        OnBannerListener {
    public static final String TAG = "wA";

    public Context context;
    public View rootView;
    public View headerView;
    public RecyclerView recyclerView;
    public TextView emptyView;
    public ProgressBar loadingBar;
    public GamesCenterAdapter adapter;
    public XLinearLayoutManager layoutManager;
    public RelativeLayout gamesCenterView;
    public PullRefreshLayout refreshLayout;

    /**
     * Page number sent with the next list request; while it is 1, a non-empty response replaces
     * the adapter rows instead of appending.
     */
    public int currentPage = 1;
    /**
     * Receives requestCenterData and requestGameList(page) calls; its answers are expected back
     * through the public on*Loaded and onLoadError methods.
     */
    public GameCenterCallback callback;

    // 顶部控件
    public TextView newIconText;
    public TextView hotIconText;
    public TextView topIconText;
    public TextView needIconText;

    public ImageView newImage;
    public ImageView hotImage;
    public ImageView topImage;
    public ImageView needImage;

    /**
     * Tiles map to appCates indices in a fixed order (new 0, need 1, hot 2, top 3); both
     * updateCateLayout and onClick rely on that order.
     */
    public View newLayout;
    public View hotLayout;
    public View topLayout;
    public View needLayout;

    /**
     * Set from cached or freshly loaded GameCenterData; click handlers index directly into these
     * lists.
     */
    public List<GameCenterData.AppCatesBean> appCates;
    public List<GameCenterData.AppBannerBean> appBanners;

    public Banner banner;
    public LinearLayout cateLayout;

    public GamesCenterView(Context context, GameCenterCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * The context must be an Activity, because the header is inflated through the Activity's
     * inflater. A null context returns early and leaves every view field null, which the later
     * null checks tolerate.
     */
    public void initView(Bundle savedInstanceState) {
        if (context == null) return;

        rootView = LayoutInflater.from(context).inflate(R.layout.biz_games_center_view, null);
        headerView = ((Activity) context).getLayoutInflater().inflate(R.layout.biz_game_center_header_layout, null);
        gamesCenterView = rootView.findViewById(R.id.games_center_view);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        emptyView = rootView.findViewById(R.id.empty_view);
        loadingBar = rootView.findViewById(R.id.loading_bar);
        loadingBar.setVisibility(View.GONE);
        refreshLayout = rootView.findViewById(R.id.pull_refresh_layout);

        layoutManager = new XLinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new GamesCenterAdapter(context);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, recyclerView);
        // The header becomes the adapter's first row, so the banner and tiles scroll with the
        // list.
        adapter.addHeaderView(headerView);
        initHeader();

        // Runs after initHeader because updateBanner and updateCateLayout return early while
        // banner or cateLayout is still null.
        loadCachedData();

        refreshLayout.setOnRefreshListener(this);
        // The listener is set first so that a refresh started here can reach onRefresh.
        refreshLayout.autoRefresh();
    }

    /**
     * Fills the screen from the last GameCenterData stored by cacheData before the network
     * answers. It does nothing without an adapter or a cached entry.
     */
    public final void loadCachedData() {
        GameCenterData data = (GameCenterData) Prefs.get("KEY_CACHE_GAMES_CENTER_MAIN");
        if (adapter != null && data != null) {
            List<GameAppData> gameList = data.getAppLists();
            appBanners = data.getAppBanner();
            appCates = data.getAppCates();
            updateBanner();
            updateCateLayout();
            adapter.setNewData(gameList);
        }
    }

    public void release() {
    }

    public View getGamesView() {
        return gamesCenterView;
    }

    public final void hideEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    public final void hideLoadingBar() {
        if (loadingBar != null) {
            loadingBar.setVisibility(View.GONE);
        }
    }

    /**
     * The banner starts with an empty URL list and is hidden, and the category row is hidden too;
     * both stay hidden until updateBanner or updateCateLayout sees non-empty data.
     */
    public final void initHeader() {
        if (headerView == null) return;

        List<String> bannerUrls = new ArrayList<>();

        banner = headerView.findViewById(R.id.banner);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(bannerUrls);
        banner.setDelayTime(2000);
        banner.setOnBannerListener(this);
        banner.start();
        banner.setVisibility(View.GONE);

        newIconText = headerView.findViewById(R.id.games_new_icon);
        hotIconText = headerView.findViewById(R.id.games_hot_icon);
        topIconText = headerView.findViewById(R.id.games_top_icon);
        needIconText = headerView.findViewById(R.id.games_need_icon);

        newImage = headerView.findViewById(R.id.games_new_image);
        newLayout = headerView.findViewById(R.id.games_new_lay);
        needImage = headerView.findViewById(R.id.games_need_image);
        needLayout = headerView.findViewById(R.id.games_need_lay);
        hotImage = headerView.findViewById(R.id.games_hot_image);
        hotLayout = headerView.findViewById(R.id.games_hot_lay);
        topImage = headerView.findViewById(R.id.games_top_image);
        topLayout = headerView.findViewById(R.id.games_top_lay);

        cateLayout = headerView.findViewById(R.id.games_cate_lay);
        cateLayout.setVisibility(View.GONE);

        newLayout.setOnClickListener(this);
        needLayout.setOnClickListener(this);
        hotLayout.setOnClickListener(this);
        topLayout.setOnClickListener(this);
    }

    public void stopBannerAutoPlay() {
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

    /**
     * Besides resuming the banner, this forces the adapter to rebind every row, including the
     * header.
     */
    public void startBannerAutoPlay() {
        if (banner != null) {
            banner.startAutoPlay();
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public final void showEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A missing or empty banner list hides the banner. Otherwise the banner is shown and fed every
     * entry that has a non-empty URL.
     */
    public final void updateBanner() {
        if (banner == null) {
            return;
        }

        if (appBanners == null || appBanners.isEmpty()) {
            banner.setVisibility(View.GONE);
            return;
        } else {
            banner.setVisibility(View.VISIBLE);
        }

        List<String> bnList = new ArrayList<>();
        for (GameCenterData.AppBannerBean bean :appBanners) {
            if (bean != null && !TextUtils.isEmpty(bean.getUrl())) {
                bnList.add(bean.getUrl());
            }
        }

        // If no entry has a URL, the banner stays visible with the images it already had.
        if (!bnList.isEmpty()) {
            banner.update(bnList);
        }
    }

    /**
     * Fills one tile per category, in the order new, need, hot, top, and hides the rest. For
     * example, 3 categories put the names and logos of appCates[0..2] into new, need and hot and
     * hide top.
     */
    public final void updateCateLayout() {
        if (cateLayout == null) return;

        if (appCates == null || appCates.isEmpty()) {
            cateLayout.setVisibility(View.GONE);
            return;
        } else {
            cateLayout.setVisibility(View.VISIBLE);
        }
        int size = appCates.size();
        // More than four categories match no case, so the tiles keep their previous content and
        // visibility while the row is shown.
        switch (size) {
            case 1:
                GameCenterData.AppCatesBean cateA0 = appCates.get(0);
                newLayout.setVisibility(View.VISIBLE);
                newIconText.setText(cateA0.getName());
                Glide.with(context).load(cateA0.getLogo()).into(newImage);
                needLayout.setVisibility(View.GONE);
                hotLayout.setVisibility(View.GONE);
                topLayout.setVisibility(View.GONE);
                break;
            case 2:
                GameCenterData.AppCatesBean cateB0 = appCates.get(0);
                GameCenterData.AppCatesBean cateB1 = appCates.get(1);
                newLayout.setVisibility(View.VISIBLE);
                newIconText.setText(cateB0.getName());
                Glide.with(context).load(cateB0.getLogo()).into(newImage);
                needLayout.setVisibility(View.VISIBLE);
                needIconText.setText(cateB1.getName());
                Glide.with(context).load(cateB1.getLogo()).into(needImage);
                hotLayout.setVisibility(View.GONE);
                topLayout.setVisibility(View.GONE);
                break;
            case 3:
                GameCenterData.AppCatesBean cateC0 = appCates.get(0);
                GameCenterData.AppCatesBean cateC1 = appCates.get(1);
                GameCenterData.AppCatesBean cateC2 = appCates.get(2);
                newLayout.setVisibility(View.VISIBLE);
                newIconText.setText(cateC0.getName());
                Glide.with(context).load(cateC0.getLogo()).into(newImage);
                needLayout.setVisibility(View.VISIBLE);
                needIconText.setText(cateC1.getName());
                Glide.with(context).load(cateC1.getLogo()).into(needImage);
                hotLayout.setVisibility(View.VISIBLE);
                hotIconText.setText(cateC2.getName());
                Glide.with(context).load(cateC2.getLogo()).into(hotImage);
                topLayout.setVisibility(View.GONE);
                break;
            case 4:
                GameCenterData.AppCatesBean cateD0 = appCates.get(0);
                GameCenterData.AppCatesBean cateD1 = appCates.get(1);
                GameCenterData.AppCatesBean cateD2 = appCates.get(2);
                GameCenterData.AppCatesBean cateD3 = appCates.get(3);
                newLayout.setVisibility(View.VISIBLE);
                newIconText.setText(cateD0.getName());
                Glide.with(context).load(cateD0.getLogo()).into(newImage);
                needLayout.setVisibility(View.VISIBLE);
                needIconText.setText(cateD1.getName());
                Glide.with(context).load(cateD1.getLogo()).into(needImage);
                hotLayout.setVisibility(View.VISIBLE);
                hotIconText.setText(cateD2.getName());
                Glide.with(context).load(cateD2.getLogo()).into(hotImage);
                topLayout.setVisibility(View.VISIBLE);
                topIconText.setText(cateD3.getName());
                Glide.with(context).load(cateD3.getLogo()).into(topImage);
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        hideEmptyView();
        callback.requestGameList(currentPage);
    }

    /**
     * Each tile opens the category at the index it was filled from in updateCateLayout.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.games_new_lay) {
            openCateActivity(0);
        } else if (v.getId() == R.id.games_need_lay) {
            openCateActivity(1);
        } else if (v.getId() == R.id.games_hot_lay) {
            openCateActivity(2);
        } else if (v.getId() == R.id.games_top_lay) {
            openCateActivity(3);
        }
    }

    /**
     * Resets paging to 1 so the next list response replaces the rows, then requests both the
     * header data and the first page.
     */
    @Override
    public void onRefresh() {
        currentPage = 1;
        hideLoadingBar();
        hideEmptyView();

        callback.requestCenterData();
        callback.requestGameList(currentPage);
    }

    /**
     * data must be non-null because it is dereferenced before any check. Only the banner and tiles
     * are updated here, since list rows come from onGameListLoaded. It also ends the refresh
     * spinner and stores the data for loadCachedData on the next init.
     */
    public void onDataLoaded(GameCenterData data) {
        data.getAppLists();
        appBanners = data.getAppBanner();
        appCates = data.getAppCates();

        updateBanner();
        updateCateLayout();

        hideLoadingBar();
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

        cacheData(data);
    }

    /**
     * A null or empty page shows the empty view when the adapter has no rows, and otherwise marks
     * the list as ended. A non-empty page replaces the rows when currentPage is 1 and appends
     * otherwise. Example: after a refresh, a 20-item page replaces the rows and currentPage
     * becomes 2, so the next load-more requests page 2 and appends.
     */
    public void onGameListLoaded(List<GameAppData> gameList) {
        hideLoadingBar();
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

        if (adapter != null) {
            if (gameList == null || gameList.isEmpty()) {
                if (adapter.getData() != null && adapter.getData().isEmpty()) {
                    showEmptyView();
                } else {
                    adapter.loadMoreEnd();
                }
            } else {
                hideEmptyView();
                if (currentPage == 1) {
                    adapter.setNewData(gameList);
                } else {
                    adapter.addData(gameList);
                    adapter.loadMoreComplete();
                }

                // Advances only on non-empty pages, so an empty or failed page does not skip a
                // page number.
                ++currentPage;
                LogUtils.logDebug(TAG, "onLoadDataSuccess gameList size = " + gameList.size() + " mCurrentPage = " + currentPage);
            }
        }
    }

    /**
     * With no rows, the empty view is shown. Otherwise the load-more footer switches to its failed
     * state. currentPage is left unchanged, so a retry asks for the same page.
     */
    public void onLoadError(String msg) {
        hideLoadingBar();
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (adapter != null) {
            if (adapter.getData() == null || adapter.getData().isEmpty()) {
                showEmptyView();
            } else {
                hideEmptyView();
                adapter.loadMoreFail();
            }
        }
        LogUtils.logDebug(TAG, msg);
    }

    @Override
    public void OnBannerClick(int position) {
        // Positions outside appBanners are ignored; a valid position opens the detail screen for
        // that entry's id.
        if (position >=0 && position < appBanners.size()){
            int id = appBanners.get(position).getId();
            LogUtils.logDebug("OnBannerClick", "position = " + position +  " appId = " + id);
            openGameDetail(id);
        }
    }

    /**
     * Null data leaves the previous cache in place.
     */
    public final void cacheData(GameCenterData data) {
        if (data == null) {
            return;
        }
        Prefs.put("KEY_CACHE_GAMES_CENTER_MAIN", data);
    }

    /**
     * Sends the category's id, its type under the rank key, and its name to the category screen.
     * index is used on appCates without a bounds check.
     */
    public final void openCateActivity(int index) {
        if (context == null) return;

        GameCenterData.AppCatesBean cate = appCates.get(index);
        int id = cate.getId();
        int type = cate.getType();
        String title = cate.getName();

        Intent intent = new Intent(context, GamesCenterCateActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_GAME_CATE_ID", id);
        bundle.putInt("KEY_GAME_CATE_RANK", type);
        bundle.putString("KEY_GAME_CATE_TITLE", title);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The detail screen receives only the app id.
     */
    public final void openGameDetail(int appId) {
        if (context == null) return;

        Intent intent = new Intent(context, GamesCenterDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_GAME_APP_DATA_ID", appId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
