package com.garrilix.yundong.Ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.garrilix.yundong.R;

import unnamed.FinishActivityTask;
import unnamed.GoldFetchListener;
import unnamed.LogUtils;
import unnamed.RewardVideoPresenter;
import unnamed.ThreadUtil;

/**
 * Plays the reward video of a task (extras position, taskId and adType). When the video is
 * earned, RewardVideoPresenter posts the task's GoldEvent, whose page then claims the gold. The
 * screen finishes when the video closes or fails.
 */
public class GoldRewardVideoActivity extends FragmentActivity implements GoldFetchListener {
    public String tag = "GoldRewardVideoActivity";
    public RewardVideoPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_video);
        int position = getIntent().getIntExtra("position", 0);
        String taskId = getIntent().getStringExtra("taskId");
        int adType = getIntent().getIntExtra("adType", 0);
        LogUtils.logDebug(tag, "position = " + position + " taskId = " + taskId + " adType = " + adType);
        presenter = new RewardVideoPresenter(this, 0, "");
        // While loading, the presenter finishes this screen when the video closes or fails.
        presenter.setLoading(true);
        presenter.setListener(this);
        presenter.setTaskInfo(position, taskId == null ? "" : taskId, "");
        // the dispatch's ad type (1 TT, 2 GDT, 3 KS) in the presenter's numbering (111, 112, 113)
        presenter.showAdByType("", 3000, 110 + adType);
    }

    @Override
    public void onFetchGoldSuccess(int gold, String message) {
        ThreadUtil.postDelayed(new FinishActivityTask(this), 300);
    }

    @Override
    public void onFetchGoldFail(String message) {
        LogUtils.logDebug(tag, "reward video failed: " + message);
        ThreadUtil.postDelayed(new FinishActivityTask(this), 300);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.releaseHandler();
        }
    }
}
