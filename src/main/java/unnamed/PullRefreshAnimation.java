/*
 * Animates the target view from its start offset to the refresh offset. Each frame computes the
 * desired top by linear interpolation and moves the view by the difference from its current top.
 * Example: start 0, refresh 100, time 0.5 and current top 30 give a desired top of 50, so the view
 * moves by 20.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.garrilix.yundong.base.PullRefreshLayout;

public class PullRefreshAnimation extends Animation {

    public final PullRefreshLayout layout;

    public PullRefreshAnimation(PullRefreshLayout layout) {
        super();
        this.layout = layout;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        int refreshOffset = PullRefreshLayout.getRefreshOffset(this.layout);
        int offset = PullRefreshLayout.getStartOffset(this.layout) + (int) ((refreshOffset - PullRefreshLayout.getStartOffset(this.layout)) * interpolatedTime);
        offset -= PullRefreshLayout.getTargetView(this.layout).getTop();
        PullRefreshLayout.moveTargetBy(this.layout, offset, false);
    }
}
