package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.robinhood.ticker.TickerView;

public class TickerAnimatorListener extends AnimatorListenerAdapter {
    public final TickerView tickerView;

    public TickerAnimatorListener(TickerView tickerView) {
        this.tickerView = tickerView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        TickerView.a(tickerView).e();
        TickerView.b(tickerView);
        tickerView.invalidate();
    }
}
