/*
 * Hosts the games-center list fragment in the shared single-container layout and records an entry
 * event once creation finishes. Back presses are debounced, so the first press only shows a hint.
 */
package com.garrilix.yundong.game.center.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.garrilix.yundong.R;
import com.garrilix.yundong.base.BaseFragmentActivity;

import unnamed.GamesCenterFragment;
import unnamed.StatisticsManager;
import unnamed.ToastUtils;

public class GamesCenterActivity extends BaseFragmentActivity {
    public GamesCenterFragment fragment;
    /**
     * Wall-clock time of the last back press that showed the hint. Starting at zero means the very
     * first press always shows the hint.
     */
    public long lastBackTime = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        initFragment();
        StatisticsManager.getInstance().onEvent(this, "count_into_game");
    }

    public final void initFragment() {
        if (fragment == null) {
            fragment = new GamesCenterFragment();
        }
        addFragment(fragment, R.id.content);
    }

    // A second back press within two seconds is needed to leave
    @Override
    public void onBackPressed() {
        // Example: presses at 10000 ms and then 11500 ms are 1500 ms apart, which is not over
        // 2000, so the second press finishes the activity. A press at 12500 ms would instead show
        // the hint again and restart the window.
        if (System.currentTimeMillis() - lastBackTime > 2000) {
            ToastUtils.showResId(R.string.biz_exit);
            lastBackTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
