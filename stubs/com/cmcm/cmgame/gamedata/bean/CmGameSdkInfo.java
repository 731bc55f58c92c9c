// Stand-in for the cmgame H5 mini-game SDK (not served by any registry): the game list as the SDK keeps it.
package com.cmcm.cmgame.gamedata.bean;

import java.util.List;

public class CmGameSdkInfo {
    private List<GameInfo> gameList;

    public List<GameInfo> getGameList() {
        return gameList;
    }
}
