/*
 * Ties a PullRefreshLayout's refresh animation to its state. When the animation starts, the
 * refresh view is shown. When it ends, a layout that is refreshing tells its listener, and any
 * other layout hides the refresh view and resets.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.garrilix.yundong.base.PullRefreshLayout;

public class PullRefreshAnimationListener implements Animation.AnimationListener {
    public final PullRefreshLayout layout;

    public PullRefreshAnimationListener(PullRefreshLayout pullRefreshLayout) {
        this.layout = pullRefreshLayout;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // onRefresh is called only when the layout is refreshing, notification is enabled and a
        // listener is set. If refreshing but notification is off, nothing happens and the view
        // stays visible.
        if (PullRefreshLayout.isRefreshing(layout)) {
            if (PullRefreshLayout.isNotifyEnabled(layout) && PullRefreshLayout.getRefreshListener(layout) != null) {
                PullRefreshLayout.getRefreshListener(layout).onRefresh();
            }
        } else {
            PullRefreshLayout.getRefreshView(layout).setVisibility(View.GONE);
            PullRefreshLayout.reset(layout);
        }
        // Runs on both branches, so the stored offset always matches the target view's top once
        // the animation has ended.
        PullRefreshLayout.setCurrentOffset(layout, PullRefreshLayout.getTargetView(layout).getTop());
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        PullRefreshLayout.getRefreshView(layout).setVisibility(View.VISIBLE);
    }
}
