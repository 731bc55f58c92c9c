/*
 * Gives fragment screens one status-bar hook and a guarded way to add a fragment.
 */
package com.garrilix.yundong.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * Base of the screens that host one fragment. onCreate calls the status-bar hook, which a screen
 * overrides to style its bars.
 */
public class BaseFragmentActivity extends FragmentActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs inside a subclass's super.onCreate, so an override runs before anything the
        // subclass does after that call.
        initStatusBar();
    }

    public void initStatusBar() {
    }

    /**
     * Puts the fragment into the container, unless it is already added.
     */
    public void addFragment(Fragment fragment, int containerId) {
        if (fragment == null || fragment.isAdded()) {
            return;
        }
        // commitAllowingStateLoss does not throw after the state was saved, but such a transaction
        // can be lost on restore.
        getSupportFragmentManager().beginTransaction().add(containerId, fragment).commitAllowingStateLoss();
    }
}
