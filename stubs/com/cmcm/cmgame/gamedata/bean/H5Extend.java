// Stand-in for the cmgame H5 mini-game SDK (not served by any registry): the ad ids a game carries.
package com.cmcm.cmgame.gamedata.bean;

public class H5Extend {
    private String rewardVideoID;
    private String fullVideoID;
    private String expressInteractionID;

    public String getRewardVideoID() {
        return rewardVideoID;
    }

    public String getFullVideoID() {
        return fullVideoID;
    }

    public String getExpressInteractionID() {
        return expressInteractionID;
    }
}
