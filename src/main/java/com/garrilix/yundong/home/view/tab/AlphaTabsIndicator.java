/*
 * setViewPager does all the wiring. It collects the kept children as tabs, gives each a click
 * listener for its page index, listens for page changes and selects the current page's tab.
 * setHideCMGame must therefore be called before it to have any effect.
 */
package com.garrilix.yundong.home.view.tab;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab bar: its child views from the layout are the tabs, in page order. A tap on a tab
 * shows its page, and the tab of the shown page is selected. The game tab is the fourth child;
 * when the game page is left out, that tab is hidden and the tabs after it move up one page.
 */
public class AlphaTabsIndicator extends LinearLayout {
    private static final int GAME_TAB_INDEX = 3;

    private ViewPager viewPager;
    private boolean hideCMGame;
    private final List<View> tabs = new ArrayList<>();

    public AlphaTabsIndicator(Context context) {
        super(context);
    }

    public AlphaTabsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHideCMGame(boolean hideCMGame) {
        this.hideCMGame = hideCMGame;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        tabs.clear();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (hideCMGame && i == GAME_TAB_INDEX) {
                child.setVisibility(View.GONE);
                continue;
            }
            // The page index is the count of tabs kept so far, so with the game tab hidden the
            // fifth child (index 4) opens page 3.
            final int position = tabs.size();
            tabs.add(child);
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // false jumps to the page without a scroll animation.
                    AlphaTabsIndicator.this.viewPager.setCurrentItem(position, false);
                }
            });
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Selects the starting tab, since onPageSelected fires only on later changes.
        selectTab(viewPager.getCurrentItem());
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            // Only kept tabs are touched; a hidden game tab keeps its old selected state.
            tabs.get(i).setSelected(i == position);
        }
    }
}
