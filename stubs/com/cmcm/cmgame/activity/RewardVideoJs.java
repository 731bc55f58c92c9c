// Stand-in for the cmgame H5 mini-game SDK (not served by any registry): the game page's reward-video script bridge.
package com.cmcm.cmgame.activity;

public class RewardVideoJs {
    private final BaseH5GameActivity activity;

    public RewardVideoJs(BaseH5GameActivity activity) {
        this.activity = activity;
    }

    public static BaseH5GameActivity a(RewardVideoJs js) {
        return js.activity;
    }

    public static class RewardVideoJsInterface {
        public final RewardVideoJs this$0;

        public RewardVideoJsInterface(RewardVideoJs outer) {
            this$0 = outer;
        }
    }
}
