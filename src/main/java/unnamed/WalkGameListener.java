/*
 * Callback pair: onEnterResult receives a WalkGameEnterBean, and onReset takes no data.
 */
package unnamed;

import com.garrilix.yundong.Bean.WalkGameEnterBean;

public interface WalkGameListener {
    void onEnterResult(WalkGameEnterBean walkGameEnterBean);

    void onReset();
}
