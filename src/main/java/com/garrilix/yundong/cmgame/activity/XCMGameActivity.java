/*
 * Shows the game fragment full screen: onCreate keeps the screen awake, sets the fragment
 * container layout, attaches the fragment to R.id.content and records an entry statistics event.
 */
package com.garrilix.yundong.cmgame.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.garrilix.yundong.R;
import com.garrilix.yundong.Utils.AppApplication;
import com.garrilix.yundong.base.BaseFragmentActivity;
import com.garrilix.yundong.home.activity.HomeActivity;

import unnamed.HomeCMGameFragment;
import unnamed.StatisticsManager;

public class XCMGameActivity extends BaseFragmentActivity {

    public HomeCMGameFragment gameFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_fragment);
        addGameFragment();
        StatisticsManager.getInstance().onEvent(AppApplication.getAppContext(),"count_into_teb_youxi");
    }


    public final void addGameFragment(){
        // The fragment is created once, and later calls hand the same instance to addFragment.
        if (gameFragment==null) {
            gameFragment = HomeCMGameFragment.newInstance("");
        }
        addFragment(gameFragment,R.id.content);
    }


    @Override
    public void onBackPressed() {
        // Back never pops the fragment; it opens HomeActivity with a fade and finishes this
        // screen.
        startActivity(new Intent(this, HomeActivity.class));
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        this.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
