/*
 * Implemented by the fragment; only onTaskClicked has an empty default, so implementers must
 * handle the ad code and both data callbacks.
 */
package unnamed;

import com.garrilix.yundong.Bean.BoxBean;
import com.garrilix.yundong.Bean.GuessSizeGoData;

/**
 * What the guess-size page (GuessSizeView, GuessSizeController) hands back to its fragment.
 */
public interface PageConfig {
    void setAdCode(String adCode);

    void onGuessSizeData(GuessSizeGoData data);

    void onBoxData(BoxBean boxBean);

    /** A banner ad with this task id was tapped. */
    default void onTaskClicked(String taskId) {
    }
}
