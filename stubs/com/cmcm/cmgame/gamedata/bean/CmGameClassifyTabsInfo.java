// Stand-in for the cmgame H5 mini-game SDK (not served by any registry): the header tabs with their order version.
package com.cmcm.cmgame.gamedata.bean;

import java.util.List;

public class CmGameClassifyTabsInfo {
    private int orderVersion;
    private List<CmGameClassifyTabInfo> tabs;

    public int getOrderVersion() {
        return orderVersion;
    }

    public List<CmGameClassifyTabInfo> getTabs() {
        return tabs;
    }
}
