/*
 * Hosts one StatusBarFragment in the layout's content container with the window kept awake; unlike
 * the sibling game screens it keeps the default Back behaviour and logs no entry event.
 */
package com.garrilix.yundong.lottery.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.WindowManager;

import com.garrilix.yundong.R;
import com.garrilix.yundong.base.BaseFragmentActivity;

import unnamed.StatusBarFragment;

/**
 * 每日抽奖
 */

public class DailyBenefitsActivity extends BaseFragmentActivity {
    public StatusBarFragment fragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_fragment);
        initFragment();
    }

    public final void initFragment() {
        // Creates the fragment only on first use; an instance already in the field is reused.
        if(fragment == null) {
            fragment = new StatusBarFragment();
        }
        addFragment(fragment, R.id.content);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
