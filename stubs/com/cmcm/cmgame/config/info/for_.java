// Stand-in for the cmgame H5 mini-game SDK (not served by any registry): one A/B-test section entry; the name is the SDK's own.
package com.cmcm.cmgame.config.info;

public class for_ {
    private String type;

    public String do__4() {
        return type;
    }
}
