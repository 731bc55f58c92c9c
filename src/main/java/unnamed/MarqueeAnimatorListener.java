/*
 * Drives the marquee cycle. While a scroll animation runs, the view is marked paused. When it
 * ends, the text index advances and wraps to 0 after the last item, and the view that scrolled out
 * is moved down and given the next text. The next scroll is then posted after the view's interval,
 * and the view is unpaused.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.TextView;

import com.garrilix.yundong.lottery.view.MarqueeView;

/**
 * Animator listener for marquee view.
 */
public class MarqueeAnimatorListener extends AnimatorListenerAdapter {
    public final MarqueeScrollTask marqueeHolder;
    public MarqueeAnimatorListener(MarqueeScrollTask marqueeHolder)
    {
        this.marqueeHolder=marqueeHolder;
    }
    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        MarqueeView.setPaused( marqueeHolder.marqueeView,true);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        MarqueeView.setOffset(marqueeHolder.marqueeView, MarqueeView.getOffset(marqueeHolder.marqueeView) + 1);
        // Wraps the index. With 3 items, the offset goes 0, 1, 2, and the step to 3 is reset to 0.
        if (MarqueeView.getOffset(marqueeHolder.marqueeView) > MarqueeView.getData( marqueeHolder.marqueeView).size() - 1) {
            MarqueeView.setOffset(marqueeHolder.marqueeView, 0);
        }
        TextView v;
        // A view translated by minus the view height has scrolled out above, so it is the one to
        // reuse; otherwise the next view is reused.
        if (MarqueeView.getCurrentView( marqueeHolder.marqueeView).getTranslationY() == -marqueeHolder.marqueeView.getHeight()) {
            v = MarqueeView.getCurrentView( marqueeHolder.marqueeView);
        } else {
            v = MarqueeView.getNextView( marqueeHolder.marqueeView);
        }
        // Parked at twice the view height with the new text, ready to scroll in on the next cycle.
        v.setTranslationY( marqueeHolder.marqueeView.getHeight() * 2);
        v.setText((CharSequence) MarqueeView.getData( marqueeHolder.marqueeView).get( MarqueeView.getOffset( marqueeHolder.marqueeView)));
        // The next scroll is posted before paused is cleared.
        marqueeHolder.marqueeView.postDelayed( marqueeHolder.marqueeView.scrollRunnable,  MarqueeView.getInterval( marqueeHolder.marqueeView));
        MarqueeView.setPaused( marqueeHolder.marqueeView,false);
    }
}
