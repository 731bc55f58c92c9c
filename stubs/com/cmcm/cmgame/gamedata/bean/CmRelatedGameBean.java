// Stand-in for the cmgame H5 mini-game SDK (not served by any registry): a game related to another.
package com.cmcm.cmgame.gamedata.bean;

public class CmRelatedGameBean {
}
