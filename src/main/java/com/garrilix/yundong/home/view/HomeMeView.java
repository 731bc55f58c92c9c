/*
 * Builds the personal-centre screen: a pull-to-refresh RecyclerView whose mixed item types are
 * drawn by one MultiTypeAdapter, filled first from a list cached in Prefs and then from
 * HomeMePresenter results. onCreate must run before the other methods, because it creates the
 * views, adapter and feature list they use; it also schedules the first refresh and registers with
 * EventBus, which onDestroy undoes. Results arrive through onLoadDataSuccess or onLoadDataFail.
 * Each loaded list has its feature entries moved into mFeaturesList for the settings screen and a
 * HomeMeAdTask appended. The first successful load starts a repeating timer that counts down task
 * entries.
 */
package com.garrilix.yundong.home.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrilix.yundong.Bean.GoldEvent;
import com.garrilix.yundong.Bean.HomeBannerInfo;
import com.garrilix.yundong.Bean.HomeImageTask;
import com.garrilix.yundong.Bean.HomeMeAdTask;
import com.garrilix.yundong.Bean.HomeMeCompany;
import com.garrilix.yundong.Bean.HomeMeDivider;
import com.garrilix.yundong.Bean.HomeMeFeatures;
import com.garrilix.yundong.Bean.HomeMeUserInfo;
import com.garrilix.yundong.Bean.HomeTask;
import com.garrilix.yundong.Bean.SynWeChatEvent;
import com.garrilix.yundong.R;
import com.garrilix.yundong.Ui.UserSettingActivity;
import com.garrilix.yundong.base.PullRefreshLayout;
import com.garrilix.yundong.base.XLinearLayoutManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdCallback2;
import unnamed.BannerAdListener2;
import unnamed.BaseTask;
import org.greenrobot.eventbus.EventBus;
import unnamed.FloatAdManager;
import unnamed.HomeMePresenter;
import unnamed.LogUtils;
import unnamed.MeModel;
import me.drakeet.multitype.MultiTypeAdapter;
import unnamed.Prefs;
import unnamed.ThreadUtil;
import org.greenrobot.eventbus.Subscribe;
import unnamed.TimeGate;

public class HomeMeView implements BannerAdListener2, PullRefreshLayout.OnRefreshListener {

    public static final String TAG = "HomeMeView";
    public View mRootView;
    public RelativeLayout mGamesView;
    public Context mContext;
    public PullRefreshLayout mPullRefreshLayout;
    public RecyclerView mRecyclerView;
    public XLinearLayoutManager mLayoutManager;

    public ProgressBar mProgressBar;
    public TextView mEmptyData;

    public MultiTypeAdapter mAdapter;
    public HomeMePresenter mPresenter;
    /**
     * Reset to 1 by every refresh and incremented after each non-empty successful load.
     */
    public int mCurrentPage = 1;
    /**
     * One list instance is handed to the adapter and refilled in place, so the timer's edits to
     * its beans show after notifyItemChanged.
     */
    public List<Object> mItems = new ArrayList<>();

    public AdCallback2 mHomeMainListener;

    /**
     * Set by a WeChat sync event and consumed by the next onResume.
     */
    public boolean needLoading;
    /**
     * Feature entries taken out of the shown list and handed to UserSettingActivity; null until
     * onCreate runs.
     */
    public List<HomeMeFeatures.DataBean.ListBean> mFeaturesList;

    public FloatAdManager mTaDobberPresenter;


    public HomeMeView(Context context, HomeMePresenter presenter, AdCallback2 callback2) {
        this.mContext = context;
        this.mPresenter = presenter;
        this.mHomeMainListener = callback2;
    }

    public void onCreate(Bundle savedInstanceState) {
        // Without a context nothing is created, and the null checks in the other methods then skip
        // their work.
        if (mContext == null) {
            return;
        }

        // Inflated with no parent, so the root's own layout params are not applied; getView hands
        // out a child view rather than this root.
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.home_me_view, null);

        mFeaturesList = new ArrayList<>();

        mAdapter = new MultiTypeAdapter();

        // The cast requires the context to be an Activity; any other Context throws
        // ClassCastException here.
        mTaDobberPresenter = new FloatAdManager((Activity) mContext);

        // Each bean class is drawn by one binder, so every object put in mItems must be of one of
        // these registered classes.
        mAdapter.register(HomeMeUserInfo.class, new MeUserInfoItemViewBinder(mHomeMainListener, mTaDobberPresenter));
        mAdapter.register(HomeBannerInfo.class, new HomeBannerAdItemViewBinder());
        mAdapter.register(HomeTask.DataBean.ListBean.class, new HomeTaskItemViewBinder(mHomeMainListener, GoldEvent.POSITION_HOME_ME));
        mAdapter.register(HomeMeFeatures.DataBean.ListBean.class, new HomeMeFeatureItemViewBinder());
        mAdapter.register(HomeMeDivider.class, new HomeWhiteDividerItemViewBinder());
        mAdapter.register(HomeMeCompany.class, new HomeMeCompanyItemViewBinder());
        mAdapter.register(HomeImageTask.class, new HorizontalImageViewBinder());
        mAdapter.register(HomeMeAdTask.class, new HomeMeAdViewBinder());


        mGamesView = (RelativeLayout) mRootView.findViewById(R.id.games_center_view);
        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.recycler_view);
        mEmptyData = (TextView) mRootView.findViewById(R.id.empty_view);
        mProgressBar = (ProgressBar) mRootView.findViewById(R.id.loading_bar);
        mProgressBar.setVisibility(View.GONE);
        mPullRefreshLayout = (PullRefreshLayout) mRootView.findViewById(R.id.pull_refresh_layout);

        mLayoutManager = new XLinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // Without an item animator, the countdown's notifyItemChanged calls about once a second
        // redraw rows with no change animation.
        mRecyclerView.setItemAnimator(null);
        mPullRefreshLayout.setOnRefreshListener(this);
        // The first refresh is posted 50 ms later on the UI thread, so it runs after
        // loadCachedList below has already shown the cached rows.
        mRootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                onRefresh();
            }
        }, 50);
        mEmptyData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the empty view refresh only when TimeGate.canShowStepDialog returns
                // true.
                if (TimeGate.canShowStepDialog()) {
                    onRefresh();
                }
            }
        });

        loadCachedList();


        // Registration lets onSynWeChatEvent receive events; onDestroy unregisters.
        EventBus.getDefault().register(this);

    }

    /**
     * Shows the list cached under KEY_CACHE_HOME_ME before any network result, with the same
     * feature filtering and trailing ad row as a live load. A missing cache, an unparsable cache
     * or an empty parse leaves the screen as it is. mItems is appended to, not cleared, so this
     * relies on running once in onCreate while mItems is still empty.
     */
    private void loadCachedList() {
        String cache = Prefs.get("KEY_CACHE_HOME_ME");
        if (mAdapter == null || TextUtils.isEmpty(cache)) {
            return;
        }
        List<Object> items = MeModel.parseItems(cache);
        if (items == null || items.isEmpty()) {
            return;
        }
        mItems.addAll(items);
        filterList();
        mItems.add(new HomeMeAdTask());
        mAdapter.setItems(mItems);
        mAdapter.notifyDataSetChanged();
    }

    // Moves the feature entries out of the list shown here into mFeaturesList
    private void filterList() {
        // With no items, mFeaturesList keeps its previous entries instead of being cleared.
        if (mItems != null && !mItems.isEmpty()) {
            mFeaturesList.clear();
            // Iterates a snapshot so removing from mItems inside the loop cannot throw
            // ConcurrentModificationException. For example, [user, featureA, task, featureB]
            // leaves mItems as [user, task] and mFeaturesList as [featureA, featureB].
            CopyOnWriteArrayList<Object> oldList = new CopyOnWriteArrayList<>(mItems);
            for (Object item : oldList) {
                if (item instanceof HomeMeFeatures.DataBean.ListBean) {
                    mFeaturesList.add(((HomeMeFeatures.DataBean.ListBean) item));
                    mItems.remove(item);
                }
            }
        }
    }

    /**
     * Returns the games_center_view child, not mRootView, as the view for the caller to place.
     */
    public View getView() {
        return mGamesView;
    }

    public void onFragmentVisible() {
        onRefresh();
    }

    public void onFragmentInVisible() {
    }

    /**
     * On failure the rows already shown stay; the empty view appears only when the adapter holds
     * nothing.
     */
    public void onLoadDataFail(String message) {
        hideLoadView();
        if (mPullRefreshLayout != null) {
            mPullRefreshLayout.setRefreshing(false);
        }
        if (mAdapter != null) {
            if (mAdapter.getItems() == null || mAdapter.getItems().isEmpty()) {
                showEmptyView();
            } else {
                hideEmptyView();
            }
        }
        LogUtils.logDebug(TAG, message);
    }

    public void onLoadDataSuccess(List<Object> itemList) {
        hideLoadView();
        if (mPullRefreshLayout != null) {
            mPullRefreshLayout.setRefreshing(false);
        }
        if (mAdapter != null) {
            // An empty result keeps the current rows and shows the empty view only if the
            // adapter's list exists and is empty.
            if (itemList == null || itemList.isEmpty()) {
                if (mAdapter.getItems() != null && mAdapter.getItems().isEmpty()) {
                    showEmptyView();
                }
            } else {
                // Refilled in place so the adapter and the timer keep working on the same list.
                mItems.clear();
                mItems.addAll(itemList);
                filterList();
                mItems.add(new HomeMeAdTask());
                hideEmptyView();
                mAdapter.setItems(mItems);
                mAdapter.notifyDataSetChanged();
                mCurrentPage++;
                // Called after every successful load, but only the first call starts a timer.
                startTime();
            }
        }
    }

    public boolean isStartTime;
    public Timer mTimer;

    /**
     * Starts one repeating Timer that first runs at once, then every 1100 ms. The isStartTime flag
     * makes later calls return at once. Each tick decrements every task entry whose countdown is
     * positive and whose step reward is not yet taken. A countdown of 3 becomes 2 at 0 s, 1 at 1.1
     * s and 0 at 2.2 s, after which it is left alone.
     */
    private void startTime() {
        if (isStartTime) {
            return;
        }
        LogUtils.logDebug(TAG, "countdown== startTime");
        isStartTime = true;
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The Timer runs on its own thread, so the list and adapter are touched only from
                // the UI thread, where all other changes to them happen.
                ThreadUtil.runOnUiThread(new BaseTask() {
                    @Override
                    public void run() {
                        if (mAdapter != null && mItems != null && !mItems.isEmpty()) {
                            for (int i = 0; i < mItems.size(); i++) {
                                Object object = mItems.get(i);
                                if (object != null && object instanceof HomeTask.DataBean.ListBean) {
                                    HomeTask.DataBean.ListBean listBean = (HomeTask.DataBean.ListBean) object;
                                    int countDown = listBean.getCountdown();
                                    if (countDown > 0 && !listBean.isHasGotStepRed()) {
                                        countDown--;
                                        listBean.setCountdown(countDown);
                                        mAdapter.notifyItemChanged(i);
                                    }
                                }
                            }
                        }
                    }
                });
            }
        }, 0, 1100);
    }

    /**
     * cancel stops further ticks and purge drops the cancelled task. Setting the field to null
     * lets repeated calls do nothing.
     */
    public void onStopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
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


    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1 and clears both indicators before the presenter is
        // reset and asked for that page.
        mCurrentPage = 1;
        hideLoadView();
        hideEmptyView();
        if (mPresenter == null) {
            return;
        }
        mPresenter.resetStatus();
        mPresenter.selectTab(mCurrentPage);
    }

    public void onSettingClick() {
        Intent intent = new Intent(mContext, UserSettingActivity.class);
        // mFeaturesList is an ArrayList, so the Serializable cast holds and the list is passed
        // whole under "HomeMeFeaturesList".
        intent.putExtra("HomeMeFeaturesList", (Serializable) mFeaturesList);
        mContext.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSynWeChatEvent(SynWeChatEvent event) {
        // Only raises a flag; the reload waits for onResume, so it does not run while the screen
        // is in the background.
        if (event != null && event.isSynWeChat()) {
            needLoading = true;
            LogUtils.logInfo(TAG, "onSynWeChatEvent");
        }
    }

    public void onResume() {
        if (needLoading) {
            // The flag is cleared before refreshing, so one sync event triggers exactly one
            // reload.
            needLoading = false;
            onRefresh();
        }
    }

    public void onPause() {
    }

    public void onDestroy() {
        // Stops the countdown and leaves EventBus, undoing what onCreate and the first load
        // started, then calls showFloatAd on the manager made in onCreate.
        onStopTimer();
        EventBus.getDefault().unregister(this);

        if (mTaDobberPresenter != null) {
            mTaDobberPresenter.showFloatAd();
        }
    }


}
