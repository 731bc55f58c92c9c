/*
 * Event pairing a refresh flag with an int position code; the static constants give the codes 3000
 * to 3004 that position may hold.
 */
package com.garrilix.yundong.Bean;

public class RefreshHomeEvent {
    //刷新页面
    public boolean refresh;
    public int position;

    public static int POSITION_HOME_MAIN = 3000;
    public static int POSITION_HOME_FOUND = 3001;
    public static int POSITION_HOME_GAME = 3002;
    public static int POSITION_HOME_ME = 3003;
    public static int POSITION_HOME_OTHER = 3004;//其他

    /**
     * Any int is accepted for position, and nothing here checks it against the POSITION_
     * constants.
     */
    public RefreshHomeEvent(boolean refresh, int position) {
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
