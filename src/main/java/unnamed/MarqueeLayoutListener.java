/*
 * One-shot layout listener. Once the marquee has data, it unregisters itself and shifts the next
 * line down by its own height. It then fills both lines from the data at the current offset and
 * advances the offset by one.
 */
package unnamed;

import android.support.v4.view.ViewCompat;
import android.view.ViewTreeObserver;

import com.garrilix.yundong.lottery.view.MarqueeView;

public class MarqueeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MarqueeView view;

    public MarqueeLayoutListener(MarqueeView view) {
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        if (MarqueeView.getData(this.view) != null && MarqueeView.getData(this.view).size() != 0) {
            // Removed only once data exists, so layouts that happen before data arrives leave it
            // registered and it runs again later.
            this.view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            ViewCompat.setTranslationY(MarqueeView.getNextView(this.view), MarqueeView.getNextView(this.view).getHeight());
            // A single item is written into both views at the same index.
            if (MarqueeView.getData(this.view).size() == 1) {
                MarqueeView.getCurrentView(this.view).setText((CharSequence) MarqueeView.getData(this.view).get(MarqueeView.getOffset(this.view)));
                MarqueeView.getNextView(this.view).setText((CharSequence) MarqueeView.getData(this.view).get(MarqueeView.getOffset(this.view)));
            } else {
                MarqueeView.getCurrentView(this.view).setText((CharSequence) MarqueeView.getData(this.view).get(MarqueeView.getOffset(this.view)));
                // With offset 0 and three items, the current view shows item 0 and the next view
                // shows item 1, after which the offset becomes 1.
                MarqueeView.getNextView(this.view).setText((CharSequence) MarqueeView.getData(this.view).get(MarqueeView.getOffset(this.view) + 1));
            }
            MarqueeView.setOffset(this.view, MarqueeView.getOffset(this.view) + 1);
        }
    }
}
