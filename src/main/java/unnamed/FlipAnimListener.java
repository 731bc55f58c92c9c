/*
 * When the card flip animation ends, logs the flop type under the view's tag and posts a
 * LuckFlopEvent carrying the flop data on the default EventBus.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.garrilix.yundong.Bean.LuckFlopEvent;
import com.garrilix.yundong.Bean.LuckyFlopInfoData;

import org.greenrobot.eventbus.EventBus;

/** When the flipped card reaches the middle, the page is told the flop's result (LuckFlopEvent). */
public class FlipAnimListener extends AnimatorListenerAdapter {
    public final LuckyFlopView view;
    public final View cardView;
    public final LuckyFlopInfoData data;

    public FlipAnimListener(LuckyFlopView view, View cardView, LuckyFlopInfoData data) {
        this.view = view;
        this.cardView = cardView;
        this.data = data;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // When data is null the log prints null, and an event carrying null is still posted.
        LogUtils.logDebug(LuckyFlopView.getTag(view), "flip end, type = " + (data == null ? null : data.getType()));
        EventBus.getDefault().post(new LuckFlopEvent(data));
    }
}
