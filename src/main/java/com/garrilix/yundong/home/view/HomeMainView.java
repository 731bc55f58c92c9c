/*
 * Builds a home-screen task list on a RecyclerView backed by a MultiTypeAdapter and keeps it up to
 * date. onCreate inflates the layout, registers a binder per row type, asks the presenter for data
 * and adds any cached rows. Load results arrive through onLoadDataSuccess and onLoadDataFail. All
 * rows live in the shared mItems list, which the countdown timer and header updates change in
 * place. The EventBus registration made in onCreate is removed in onDestroy, and a SynWeChatEvent
 * sets a flag that the next onResume acts on.
 */
package com.garrilix.yundong.home.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrilix.yundong.Bean.GoldEvent;
import com.garrilix.yundong.Bean.HomeImageTask;
import com.garrilix.yundong.Bean.HomeLotteryTask;
import com.garrilix.yundong.Bean.HomeMainUserInfo;
import com.garrilix.yundong.Bean.HomeMeDivider;
import com.garrilix.yundong.Bean.HomeTask;
import com.garrilix.yundong.Bean.HomeTaskCategoryTitle;
import com.garrilix.yundong.Bean.MainHeaderTaskBean;
import com.garrilix.yundong.Bean.SynWeChatEvent;
import com.garrilix.yundong.R;
import com.garrilix.yundong.base.PullRefreshLayout;
import com.garrilix.yundong.base.XLinearLayoutManager;
import com.lechuan.midunovel.view.FoxWallView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseTask;
import unnamed.BannerAdListener2;
import org.greenrobot.eventbus.EventBus;
import unnamed.FloatAdManager;
import unnamed.H5TaskPresenter;
import unnamed.HomeDataLoader;
import unnamed.LogUtils;
import me.drakeet.multitype.MultiTypeAdapter;
import unnamed.Prefs;
import unnamed.StatisticsManager;
import org.greenrobot.eventbus.Subscribe;
import unnamed.TimeGate;
import unnamed.AdCallback2;
import unnamed.ThreadUtil;

public class HomeMainView implements PullRefreshLayout.OnRefreshListener, BannerAdListener2 {
    public static final String TAG = "HomeMainView";
    /**
     * Passed to the binder for task rows, so that binder receives it.
     */
    public final AdCallback2 mHomeMainListener;
    public Context mContext;
    public RecyclerView mRecyclerView;
    public MultiTypeAdapter mAdapter;
    public TextView mEmptyData;
    public RelativeLayout mGamesView;
    public XLinearLayoutManager mLayoutManager;
    public View mRootView;
    public TextView mTitle;
    public ProgressBar mProgressBar;
    public PullRefreshLayout mPullRefreshLayout;
    public H5TaskPresenter mPresenter;
    /**
     * The same list instance is handed to the adapter with setItems, so it is edited in place
     * rather than replaced and the adapter and timer always see one list.
     */
    public List<Object> mItems = new ArrayList<>();
    public Timer mTimer;
    /**
     * Once true, startTime returns at once; onStopTimer does not reset it, so a later successful
     * load on this instance starts no new timer.
     */
    public boolean isStartTime;

    /**
     * Read by loadCachedList, which runs inside onCreate, so it must be set before onCreate to
     * pick the title and cache key; it also gates the float ad in onResume and onLoadDataSuccess.
     */
    public boolean isHighProfits;
    public FoxWallView mOxWallView;
    /**
     * Set by onSynWeChatEvent and cleared by the next onResume, which then reloads once.
     */
    public boolean needLoading;
    public FloatAdManager mTaDobberPresenter;


    public HomeMainView(Context context, H5TaskPresenter presenter, AdCallback2 homeMainListener) {
        mContext = context;
        mPresenter = presenter;
        mHomeMainListener = homeMainListener;
    }

    /**
     * Picks the title and the Prefs key from isHighProfits, parses the cached string and appends
     * the rows to mItems; an empty cache or an empty parse result changes nothing.
     */
    private void loadCachedList() {
        String key;
        if (isHighProfits) {
            mTitle.setText("高额赚");
            key = "KEY_CACHE_HOME_HIGH_PROFIT";
        } else {
            mTitle.setText("任务赚");
            key = "KEY_CACHE_HOME_FOUND";
        }

        String cacheStr = Prefs.get(key);

        // mAdapter is null until onCreate has run, so the cache is skipped before then.
        if (mAdapter != null && !TextUtils.isEmpty(cacheStr)) {
            List<Object> items = HomeDataLoader.parseHomeList(cacheStr);
            if (items == null || items.isEmpty()) return;
            mItems.addAll(items);
            mAdapter.setItems(mItems);
            mAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Returns games_center_view, not mRootView, and is null before onCreate.
     */
    public View getView() {
        return mGamesView;
    }


    /**
     * Same as onRefresh except that it passes 2 to loadData where pull-to-refresh passes 1.
     */
    public void onAutoRefresh() {
        hideLoadView();
        hideEmptyView();
        if (mPresenter == null) return;
        mPresenter.loadData(2);

    }


    public void onCreate(Bundle savedInstanceState) {
        // Without a context nothing is inflated and every view field stays null; the other methods
        // check for null before using views.
        if (mContext == null) return;
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.home_main_view, null);
        mAdapter = new MultiTypeAdapter();
        mAdapter.register(HomeMainUserInfo.class, new MainUserInfoItemViewBinder());
        mAdapter.register(HomeLotteryTask.class, new HomeLotteryItemViewBinder());
        mAdapter.register(HomeTaskCategoryTitle.class, new HomeTaskCategoryItemViewBinder());
        mAdapter.register(HomeImageTask.class, new HorizontalImageViewBinder());
        // Task rows get the listener and the home position constant, so the binder knows where its
        // taps come from.
        mAdapter.register(HomeTask.DataBean.ListBean.class, new HomeTaskItemViewBinder(mHomeMainListener, GoldEvent.POSITION_HOME_FOUND));
        mAdapter.register(HomeMeDivider.class, new HomeWhiteDividerItemViewBinder());

        mTitle = mRootView.findViewById(R.id.title);
        mGamesView = mRootView.findViewById(R.id.games_center_view);
        mRecyclerView = mRootView.findViewById(R.id.recycler_view);
        mEmptyData = mRootView.findViewById(R.id.empty_view);
        mProgressBar = mRootView.findViewById(R.id.loading_bar);
        mProgressBar.setVisibility(View.GONE);

        mPullRefreshLayout = mRootView.findViewById(R.id.pull_refresh_layout);

        mOxWallView = mRootView.findViewById(R.id.TMAw1);
        // The cast needs the context to be an Activity, or it throws ClassCastException.
        mTaDobberPresenter = new FloatAdManager((Activity) mContext);


        mLayoutManager = new XLinearLayoutManager(mContext);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // With no animator, the once-per-tick notifyItemChanged calls redraw rows without change
        // animations.
        mRecyclerView.setItemAnimator(null);
        mPullRefreshLayout.setOnRefreshListener(this);

        // The load is requested before the cached rows are added; a later onLoadDataSuccess clears
        // mItems, so fresh data replaces the cached rows instead of adding to them.
        onAutoRefresh();
        loadCachedList();

        mEmptyData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the empty view retries only when TimeGate allows it.
                if (TimeGate.canShowStepDialog()) {
                    onAutoRefresh();
                }
            }
        });

        // Paired with EventBus.getDefault().unregister(this) in onDestroy.
        EventBus.getDefault().register(this);
    }

    public void onResume() {

        // The flag is cleared before reloading, so one event gives exactly one reload.
        if (needLoading) {
            needLoading = false;
            onAutoRefresh();
        }
        if (isHighProfits) {
            if (mOxWallView != null && mTaDobberPresenter != null) {
                if (TimeGate.canShowSixSecondDialog()) {
                    mTaDobberPresenter.onFloatViewReady(mOxWallView);
                }
            }
        }
    }

    public void onPause() {

    }

    public void onDestroy() {
        // The timer is stopped first so that no UI callback from it runs after teardown.
        onStopTimer();
        EventBus.getDefault().unregister(this);
        if (mTaDobberPresenter != null) {
            mTaDobberPresenter.showFloatAd();
        }
    }


    private void showEmptyView() {
        if (mEmptyData != null) {
            mEmptyData.setVisibility(View.VISIBLE);
        }
    }

    private void hideEmptyView() {
        if (mEmptyData != null) {
            mEmptyData.setVisibility(View.GONE);
        }
    }

    private void showLoadView() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    private void hideLoadView() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    public void onLoadDataSuccess(List<Object> items) {
        hideLoadView();
        if (mPullRefreshLayout != null) {
            mPullRefreshLayout.setRefreshing(false);
        }
        // When mAdapter is null, onCreate never built the list, so the rows are skipped and only
        // the float ad check below runs.
        if (mAdapter != null) {
            // An empty result keeps whatever rows are already shown. The empty view appears only
            // when mAdapter.getItems() holds nothing.
            if (items == null || items.isEmpty()) {
                if (mAdapter.getItems() != null && mAdapter.getItems().isEmpty()) {
                    showEmptyView();
                }
                return;
            }

            // Clearing and refilling keeps the list instance the adapter already holds.
            mItems.clear();
            mItems.addAll(items);
            hideEmptyView();
            mAdapter.setItems(mItems);
            mAdapter.notifyDataSetChanged();

            // 倒计时
            startTime();

        }
        // Reached only with a non-empty result or a null adapter, because the empty branch returns
        // early.
        if (isHighProfits) {
            if (mOxWallView != null && mTaDobberPresenter != null) {
                if (TimeGate.canShowSixSecondDialog()) {
                    mTaDobberPresenter.onFloatViewReady(mOxWallView);
                }
            }
        }

    }

    public void onLoadDataFail(String msg) {
        hideLoadView();
        if (mPullRefreshLayout != null) {
            mPullRefreshLayout.setRefreshing(false);
        }
        if (mAdapter != null) {
            // A failed load keeps any rows already shown and shows the empty view only when there
            // are none.
            if (mAdapter.getItems() != null && !mAdapter.getItems().isEmpty()) {
                hideEmptyView();
            } else {
                showEmptyView();
            }
        }
        LogUtils.logDebug(TAG, msg);
    }

    @Override
    public void onRefresh() {
        hideLoadView();
        hideEmptyView();
        if (mPresenter == null) return;
        mPresenter.loadData(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSynWeChatEvent(SynWeChatEvent event) {
        // Only a true sync result counts: it records the statistic and defers the reload to
        // onResume.
        if (event != null && event.isSynWeChat()) {
            needLoading = true;
            LogUtils.logInfo(TAG, "onSynWeChatEvent");
            StatisticsManager.getInstance().onEvent(mContext, "count_into_bushu");
        }
    }

    /**
     * The Timer thread fires at once and then every 1100 ms, and each tick moves its work to the
     * UI thread so the list and adapter change on one thread. Example: a row with countdown 3
     * shows 2, 1 and then 0 over three ticks, about 3.3 s, then stays at 0.
     */
    private void startTime() {
        if (isStartTime) return;
        LogUtils.logDebug(TAG, "countdown== " + "startTime");
        isStartTime = true;
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                ThreadUtil.runOnUiThread(new BaseTask() {
                    @Override
                    public void run() {
                        if (mAdapter == null || mItems == null || mItems.isEmpty()) {
                            return;
                        }
                        for (int i = 0; i < mItems.size(); i++) {
                            Object object = mItems.get(i);
                            if (object == null) {
                                continue;
                            }
                            if (object instanceof HomeTask.DataBean.ListBean) {
                                HomeTask.DataBean.ListBean bean = (HomeTask.DataBean.ListBean) object;
                                int countdown = bean.getCountdown();
                                // Rows whose step red packet is already taken, or whose countdown
                                // has run out, are left as they are and not redrawn.
                                if (countdown > 0 && !bean.isHasGotStepRed()) {
                                    bean.setCountdown(--countdown);
                                    mAdapter.notifyItemChanged(i);
                                }
                            }
                        }
                    }
                });
            }
        }, 0, 1100);
    }

    /**
     * After cancel and purge the field is set to null, so a second call does nothing.
     */
    public void onStopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }
    }

    public void setHighProfits(boolean b) {
        isHighProfits = b;
    }

    /**
     * Stores the header tasks on the first HomeMainUserInfo row in mItems and redraws adapter
     * position 0; a null list or a view not yet built does nothing.
     */
    public void onHeaderTaskSuccess(List<MainHeaderTaskBean> taskBeanList) {
        if (taskBeanList == null || mItems == null || mAdapter == null) {
            return;
        }

        for (int i = 0; i < mItems.size(); i++) {
            Object object = mItems.get(i);
            if (object == null) {
                continue;
            }
            if (object instanceof HomeMainUserInfo) {
                ((HomeMainUserInfo) object).setTaskBeanList(taskBeanList);
                if (mAdapter.getItemCount() > 0) {
                    mAdapter.notifyItemChanged(0);
                }
                break;
            }
        }

    }
}
