/*
 * request sends sid with the fixed type stepRed through GoldRewardModel's requestGold, which
 * reports to the listener given at construction.
 */
package unnamed;

/** Claims the gold of today's step red packet; the amount goes to the listener. */
public class StepRedPresenter extends GoldRewardModel {
    public static final String TYPE_STEP_RED = "stepRed";

    public StepRedPresenter(GoldFetchListener listener) {
        super(listener);
    }

    public void request(String sid) {
        requestGold(sid, TYPE_STEP_RED);
    }
}
