/*
 * Forwards a click on the wheel to the WheelSurfView listener's onImageLoaded, only when a
 * listener is set and TimeGate.canShowStepDialog allows it. The clicked view is cast to ImageView,
 * so the listener must only be attached to ImageViews.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.garrilix.yundong.lottery.view.WheelSurfView;

/**
 * 抽奖
 */
public class WheelItemClickListener implements View.OnClickListener {
    public final WheelSurfView wheelView;

    public WheelItemClickListener(WheelSurfView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public void onClick(View v) {
        if (WheelSurfView.getListener(wheelView) != null && TimeGate.canShowStepDialog()) {
            WheelSurfView.getListener(wheelView).onImageLoaded((ImageView) v);
        }
    }
}
