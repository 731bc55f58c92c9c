/*
 * Carries a refresh flag and a position number, in that constructor order. Position is meant to
 * match one of the four POSITION_HOME_* codes, 2000 to 2003, but the constructor and setter accept
 * any int.
 */
package com.garrilix.yundong.Bean;

/**
 * Function: 首页刷新
 */
public class HomePageRefreshEvent {

    public static int POSITION_HOME_MAIN = 2000; //首页

    public static int POSITION_HOME_GAME = 2001; //游戏

    public static int POSITION_HOME_LOTTERY = 2002; //抽奖

    public static int POSITION_HOME_ME = 2003; //我的

    public int position;

    public boolean refresh;

    public HomePageRefreshEvent(boolean refresh, int position) {
        this.refresh = refresh;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
