package com.garrilix.yundong.Bean;

/**
 * Asks HomeActivity to show the page at position.
 */
public class HomeViewPageEvent {
    /** Page indexes in MainPagerAdapter's order. */
    public static int HOME_MAIN_PAGE = 0;
    public static int HOME_CMGAME_PAGE = 3;

    public int position;

    public HomeViewPageEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
