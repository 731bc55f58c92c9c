/*
 * Hosts the search fragment in the shared container and forwards back presses to its handleBack
 * without running the default back behaviour, so closing the screen depends on that fragment.
 */
package com.garrilix.yundong.game.center.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.garrilix.yundong.R;
import com.garrilix.yundong.base.BaseFragmentActivity;

import unnamed.SearchFragment;

public class GamesCenterSearchActivity extends BaseFragmentActivity {
    public SearchFragment searchFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        initSearch();
    }

    public final void initSearch() {
        if (searchFragment == null) {
            searchFragment = new SearchFragment();
        }
        // The fragment is created once per activity instance and reused if initSearch runs again.
        addFragment(searchFragment, R.id.content);
    }

    // Back is handled by the search fragment
    @Override
    public void onBackPressed() {
        if (searchFragment != null) {
            searchFragment.handleBack();
        }
    }
}
