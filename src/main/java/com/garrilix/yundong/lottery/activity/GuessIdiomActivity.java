/*
 * Hosts a single AdDialog fragment in the shared content container, keeps the screen on while
 * visible, and records an entry event with StatisticsManager once the fragment is in place.
 */
package com.garrilix.yundong.lottery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.WindowManager;

import com.garrilix.yundong.R;
import com.garrilix.yundong.base.BaseFragmentActivity;
import com.garrilix.yundong.home.activity.HomeActivity;

import unnamed.AdDialog;
import unnamed.StatisticsManager;

public class GuessIdiomActivity extends BaseFragmentActivity {
    public AdDialog fragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_fragment);
        initFragment();
        StatisticsManager.getInstance().onEvent(this, "count_into_chengyu");
    }

    public final void initFragment() {
        // Only creates the fragment when none is held yet.
        if(fragment == null) {
            fragment = new AdDialog();
        }
        addFragment(fragment, R.id.content);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back leads to HomeActivity with a fade transition; finish() afterwards removes this
        // screen from the task.
        startActivity(new Intent(this, HomeActivity.class));
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        finish();
    }
}
