// Stand-in for the cmgame H5 mini-game SDK (not served by any registry): one header tab (lucky, change, integral, game, vip).
package com.cmcm.cmgame.gamedata.bean;

public class CmGameClassifyTabInfo {
    private String name;
    private String type;
    private int redpoint;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public int getRedpoint() {
        return redpoint;
    }

    public void setRedpoint(int redpoint) {
        this.redpoint = redpoint;
    }
}
