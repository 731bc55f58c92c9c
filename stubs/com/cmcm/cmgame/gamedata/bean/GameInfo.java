// Stand-in for the cmgame H5 mini-game SDK (not served by any registry): one game of the game list.
package com.cmcm.cmgame.gamedata.bean;

import java.util.ArrayList;
import java.util.List;

public class GameInfo {
    private String gameId;
    private String name;
    private String iconUrl;
    private int type;
    private List<String> typeTagList = new ArrayList<>();
    private H5Extend h5Extend;
    private String gameUrl;

    public String getGameId() {
        return gameId;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getType() {
        return type;
    }

    public List<String> getTypeTagList() {
        return typeTagList;
    }

    public H5Extend getH5Extend() {
        return h5Extend;
    }

    /** The address of the game's page. */
    public String getGameUrl() {
        return gameUrl;
    }
}
