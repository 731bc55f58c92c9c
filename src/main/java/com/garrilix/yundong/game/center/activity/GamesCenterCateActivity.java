/*
 * Shows the category fragment and passes it the launching intent's extras, unchanged, as its
 * arguments.
 */
package com.garrilix.yundong.game.center.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.garrilix.yundong.R;
import com.garrilix.yundong.base.BaseFragmentActivity;

import unnamed.GameCenterCateFragment;

public class GamesCenterCateActivity extends BaseFragmentActivity {
    public GameCenterCateFragment cateFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        Bundle bundle = getIntent().getExtras();
        setupFragment(bundle);
    }

    public final void setupFragment(Bundle bundle) {
        if (cateFragment == null) {
            cateFragment = new GameCenterCateFragment();
        }
        // The arguments are set before the fragment is added, so the fragment has them when it is
        // created. A null extras bundle is passed through as it is.
        cateFragment.setArguments(bundle);
        addFragment(cateFragment, R.id.content);
    }
}
