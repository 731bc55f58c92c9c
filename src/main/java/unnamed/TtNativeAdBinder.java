/*
 * Holds a code id and the last ad action; the static accessors let the listener read the id and
 * record each action.
 */
package unnamed;

/**
 * A Pangle native (feed) ad of one code id, bound to a page's views. Its listener reads the code
 * id for the ad statistics and hands each action of the ad (1 shown, 2 clicked) to setAdState.
 */
public class TtNativeAdBinder {
    public final String codeId;
    /** The latest action of the ad, 0 before any. */
    public byte adState;

    public TtNativeAdBinder(String codeId) {
        this.codeId = codeId;
    }

    public static String getAdInfo(TtNativeAdBinder binder) {
        return binder.codeId;
    }

    /** Stores the action and reports it. */
    public static void setAdState(TtNativeAdBinder binder, byte action) {
        // The action is stored before it is reported; the report carries the code id and the
        // action, with fixed labels for the feed ad and its network.
        binder.adState = action;
        new AdActionReport().report("", binder.codeId, "", action, "信息流", "", "信息流", "穿山甲");
    }
}
