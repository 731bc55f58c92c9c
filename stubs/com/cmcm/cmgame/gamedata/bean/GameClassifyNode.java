// Stand-in for the cmgame H5 mini-game SDK (not served by any registry): one row of the classified game list (0 placeholder, 1 title, 2 game, 3 ad).
package com.cmcm.cmgame.gamedata.bean;

public class GameClassifyNode {
    private int type;
    private String uuid;
    private String title;
    private String categoryId;
    private boolean lastPlayed;
    private boolean needLogin;
    private GameInfo gameInfo;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getTitle() {
        return title;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public boolean isLastPlayed() {
        return lastPlayed;
    }

    public void setLastPlayed(boolean lastPlayed) {
        this.lastPlayed = lastPlayed;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }

    public GameInfo getGameInfo() {
        return gameInfo;
    }
}
