/*
 * Animation listener for pull-to-refresh that, when the animation ends, hides the layout's refresh
 * view and sets the layout's stored offset to the target view's current top. Both are done through
 * static accessors on PullRefreshLayout. Start and repeat events are ignored.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.garrilix.yundong.base.PullRefreshLayout;

public class PullRefreshAnimListener implements Animation.AnimationListener {
    public final PullRefreshLayout layout;

    public PullRefreshAnimListener(PullRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        PullRefreshLayout.getRefreshView(this.layout).setVisibility(View.GONE);
        PullRefreshLayout.setCurrentOffsetTop(this.layout, PullRefreshLayout.getTarget(this.layout).getTop());
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
