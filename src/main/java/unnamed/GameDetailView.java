/*
 * Builds and fills a game detail screen: a four-column grid of recommended games, with a header
 * showing the selected game's name, intro, icon, stars, download count, description and a
 * horizontal strip of photos. createView inflates both layouts, attaches the header to the grid
 * adapter, binds the header views and then asks the presenter to load and refresh. Results come
 * back through showGameList and setGameData. Each of these hides the optional loader first and
 * then changes views only if they exist.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garrilix.yundong.Bean.GameAppData;
import com.garrilix.yundong.R;
import com.garrilix.yundong.View.ReadMoreTextView;
import com.garrilix.yundong.View.RoundedImageView;
import com.garrilix.yundong.View.SmartRatingBar;
import com.garrilix.yundong.base.XGridLayoutManager;
import com.garrilix.yundong.base.XLinearLayoutManager;

import java.util.List;

public class GameDetailView implements BannerAdListener2, View.OnClickListener {

    public static final String TAG = "tA";

    public RelativeLayout centerView;

    public RecyclerView recyclerView;
    public SmartRatingBar ratingBar;
    public TextView gameNameTv;

    public TextView introTv;

    public TextView recommendTv;

    public TextView downloadCountTv;

    public ReadMoreTextView contentTv;

    public RecyclerView horizontalRv;

    public View rootView;
    public View headerView;

    public Context context;
    public GameListView2 presenter;
    public GameRecommendAdapter adapter;
    public RoundedImageView iconIv;

    public GameCoverAdapter horizontalAdapter;
    public XGridLayoutManager gridLayoutManager;
    public XLinearLayoutManager horizontalLayoutManager;
    public GameAppData gameData;
    public StringListCallback callback;
    public GameLoader loader;

    public GameDetailView(Context context, GameListView2 presenter, GameAppData gameData) {
        this.context = context;
        this.presenter = presenter;
        this.gameData = gameData;
    }

    public static StringListCallback getCallback(GameDetailView view) {
        return view.callback;
    }

    public static GameAppData getGameData(GameDetailView view) {
        return view.gameData;
    }

    public View getCenterView() {
        return centerView;
    }

    /**
     * Does nothing when no loader has been set, so both result handlers can call it without
     * checking.
     */
    public final void dismissLoading() {
        if (loader != null) {
            loader.hide();
        }
    }

    /**
     * Needs headerView from createView. Without gameData it returns before looking up any view,
     * and then refreshHeader also does nothing, because the fields it checks stay null.
     */
    public final void initHeader() {
        if (headerView == null || gameData == null) {
            return;
        }

        gameNameTv = headerView.findViewById(R.id.game_name);
        gameNameTv.setText(gameData.getAppName());
        introTv = headerView.findViewById(R.id.games_tips);
        introTv.setText(gameData.getIntroduce());

        recommendTv = headerView.findViewById(R.id.game_recommend_tips);
        ratingBar = headerView.findViewById(R.id.game_app_star);
        iconIv = headerView.findViewById(R.id.game_icon);
        Glide.with(context).load(gameData.getLogo()).into(iconIv);
        downloadCountTv = headerView.findViewById(R.id.game_down_count);
        downloadCountTv.setText(context.getString(R.string.biz_game_download_count, FormatUtils.formatCount(gameData.getDownloads())));
        // Only looked up here; its text is set in refreshHeader, not in this method.
        contentTv = headerView.findViewById(R.id.game_introduce);

        horizontalLayoutManager = new XLinearLayoutManager(context);
        horizontalLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        horizontalRv = headerView.findViewById(R.id.horizontal_recycler_view);
        horizontalRv.setLayoutManager(horizontalLayoutManager);
        horizontalAdapter = new GameCoverAdapter(context);
        horizontalAdapter.attachTo(horizontalRv);
        // Photo clicks go to a PhotoClickListener that is given this view.
        horizontalAdapter.setClickListener(new PhotoClickListener(this));
        ratingBar.setRatingNum(gameData.getStars());
    }

    public final void refreshHeader() {
        // ratingBar and horizontalAdapter are not checked here. initHeader assigns them together
        // with the checked fields, so they are set whenever those fields are.
        if (gameData == null || gameNameTv == null || introTv == null || iconIv == null || downloadCountTv == null || contentTv == null) {
            return;
        }

        // 头部
        ratingBar.setRatingNum(gameData.getStars());
        gameNameTv.setText(gameData.getAppName());
        introTv.setText(gameData.getIntroduce());
        Glide.with(context).load(gameData.getLogo()).into(iconIv);
        contentTv.setText(gameData.getContent());
        downloadCountTv.setText(context.getString(R.string.biz_game_download_count, FormatUtils.formatCount(gameData.getDownloads())));
        // 更新图片地址
        horizontalAdapter.setData(gameData.getPhotos());
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdError() {

    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onClick(View v) {
        // Maps the four category icons to entry codes 1 to 4 in order; clicks on any other view id
        // are ignored.
        final int id = v.getId();
        if (id == R.id.games_new_icon) {
            openCategory(1);
        } else if (id == R.id.games_hot_icon) {
            openCategory(2);
        } else if (id == R.id.games_top_icon) {
            openCategory(3);
        } else if (id == R.id.games_need_icon) {
            openCategory(4);
        }
    }

    public final void openCategory(int entry) {


    }

    /**
     * Returns at once without a context. The header is inflated through a cast to Activity, so a
     * context that is not an Activity throws ClassCastException here.
     */
    public void createView(Bundle savedInstanceState) {
        if (context == null) {
            return;
        }

        rootView = LayoutInflater.from(context).inflate(R.layout.biz_game_center_detail_view, null);
        headerView = ((Activity)context).getLayoutInflater().inflate(R.layout.biz_game_center_detail_header_layout, null);
        centerView = rootView.findViewById(R.id.games_center_view);

        // 底部推荐游戏
        recyclerView = rootView.findViewById(R.id.recycler_view);
        gridLayoutManager = new XGridLayoutManager(context, 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new GameRecommendAdapter(context);
        adapter.attachTo(recyclerView);
        // The header is attached to the adapter before initHeader binds its child views, so it
        // appears above the recommended games.
        adapter.addHeaderView(headerView);

        // Header views are bound before the presenter is called. A setGameData call made
        // synchronously by load or refresh therefore finds them set; load is requested before
        // refresh.
        initHeader();
        loadData();
        refreshData();

    }

    public final void refreshData() {
        presenter.refresh();
    }

    public final void loadData() {
        presenter.load();
    }

    /**
     * The loader is hidden even when the views do not exist yet. A null or empty list clears the
     * adapter only if it holds items, and leaves recommendTv's visibility unchanged. A non-empty
     * list shows recommendTv, replaces the items and notifies the adapter.
     */
    public void showGameList(List<GameAppData> gameList) {
        dismissLoading();
        if (adapter == null || recommendTv == null) {
            return;
        }
        if (gameList == null || gameList.isEmpty()) {
            if (adapter.getItems() != null && !adapter.getItems().isEmpty()) {
                adapter.clearItems();
            }
        } else {
            recommendTv.setVisibility(View.VISIBLE);
            adapter.setItems(gameList);
            adapter.notifyDataChanged();
        }
    }

    /**
     * The data is stored even before createView has run. In that case refreshHeader returns early,
     * and initHeader uses the stored data when the views are created.
     */
    public void setGameData(GameAppData gameData) {
        dismissLoading();
        this.gameData = gameData;

        refreshHeader();

    }

    /**
     * Logs the message under the tag tA before showing it as a toast.
     */
    public void showToast(String message) {
        LogUtils.logDebug(TAG, message);
        ToastUtils.show(message);
    }

    public void setCallback(StringListCallback callback) {
        this.callback = callback;
    }

    public void setLoader(GameLoader loader) {
        this.loader = loader;
    }
}
