// Stand-in for the cmgame H5 mini-game SDK (not served by any registry): the game exposure report; the stand-in sends nothing.
package com.cmcm.cmgame.report;

import java.util.List;

public class do_ {
    private static final do_ INSTANCE = new do_();

    public static do_ a() {
        return INSTANCE;
    }

    public void b(String gameId, String extra, List<String> tags, String page, String tab, String styleVersion,
            int row, int column) {
    }

    public interface do__2 {
    }
}
