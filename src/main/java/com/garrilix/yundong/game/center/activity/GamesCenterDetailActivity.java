/*
 * Switches between a game detail fragment and a full-screen image pager inside one container. The
 * detail fragment gets the intent extras and reports picked screenshots through the list callback.
 * onSelected then shows the pager, and a back press or restoreDetail returns to the detail page.
 * switchFragment builds a hide/add or hide/show transaction and keeps currentFragment pointing at
 * the visible fragment, while canExit records which page is up.
 */
package com.garrilix.yundong.game.center.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.garrilix.yundong.R;
import com.garrilix.yundong.base.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.GameDetailFragment;
import unnamed.ImagePageFragment;
import unnamed.StringListCallback;
import com.gyf.immersionbar.ImmersionBar;

public class GamesCenterDetailActivity extends BaseFragmentActivity implements StringListCallback {
    public GameDetailFragment detailFragment;
    public ImagePageFragment imagesFragment;
    /**
     * The fragment shown now. switchFragment hides it before showing the next one and then
     * replaces it with the one it shows.
     */
    public Fragment currentFragment;
    /**
     * True while the detail page is shown. onSelected clears it and restoreDetail sets it again,
     * so a back press leaves only from the detail page.
     */
    public boolean canExit = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        initFragments();
    }

    public final void initFragments() {
        Bundle bundle = getIntent().getExtras();
        if (detailFragment == null) {
            detailFragment = new GameDetailFragment();
        }
        detailFragment.setCallback(this);
        detailFragment.setArguments(bundle);
        if (currentFragment == null) {
            // A bare placeholder fragment that is never added. It keeps currentFragment non-null
            // before the first switch.
            currentFragment = new Fragment();
        }
        final FragmentTransaction ft = switchFragment(detailFragment);
        ft.commitAllowingStateLoss();
    }

    public final FragmentTransaction switchFragment(Fragment displayFragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The first display adds the fragment, tagged with its class name. Later displays only
        // swap visibility, so each fragment keeps its state between switches.
        if (!displayFragment.isAdded()) {
            if (currentFragment != null) {
                ft.hide(currentFragment);
            }
            ft.add(R.id.content, displayFragment, displayFragment.getClass().getName());
        } else {
            ft.hide(currentFragment).show(displayFragment);
        }
        currentFragment = displayFragment;
        return ft;
    }

    // While the image pages are shown, back returns to the detail page
    @Override
    public void onBackPressed() {
        if (canExit) {
            super.onBackPressed();
        } else {
            restoreDetail();
        }
    }

    @Override
    public void onSelected(List<String> urls, int index) {
        canExit = false;
        detailFragment.onPause();
        // The pager is built once, with the URLs copied into an ArrayList so they fit the bundle.
        // Later selections push the new list and start index into that same pager.
        if (imagesFragment == null) {
            imagesFragment = new ImagePageFragment();
            Bundle args = new Bundle();
            ArrayList<String> newUrls = new ArrayList<>();
            newUrls.addAll(urls);
            args.putStringArrayList("KEY_APP_IMAGES", newUrls);
            args.putInt("KEY_APP_IMAGES_POSITION", index);
            imagesFragment.setArguments(args);
        } else {
            imagesFragment.updateImages(urls, index);
        }
        final FragmentTransaction ft = switchFragment(imagesFragment);
        ft.commitAllowingStateLoss();
    }

    public void restoreDetail() {
        canExit = true;
        imagesFragment.onPause();
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor("#ffffff");
        immersionBar.statusBarDarkFont(true);
        immersionBar.fitsSystemWindows(true);
        immersionBar.navigationBarColor("#ffffff");
        immersionBar.navigationBarDividerColor("#ffffff");
        immersionBar.statusBarDarkFontAlpha(true, 0.2f);
        immersionBar.init();
        final FragmentTransaction ft = switchFragment(detailFragment);
        ft.commitAllowingStateLoss();
    }
}
