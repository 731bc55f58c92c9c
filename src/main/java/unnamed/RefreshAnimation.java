/*
 * Animation that passes each frame's interpolated time to PullRefreshLayout.setProgress, so the
 * layout's progress follows this animation's duration and interpolator.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.garrilix.yundong.base.PullRefreshLayout;

public class RefreshAnimation extends Animation {

    public final PullRefreshLayout layout;

    public RefreshAnimation(PullRefreshLayout listener) {
        layout = listener;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        PullRefreshLayout.setProgress(layout, interpolatedTime);
    }
}
