/*
 * Animator update listener that rewrites a NumberTextView on every frame as prefix, formatted
 * number and suffix, using NumberTextView's static helpers for each part.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.garrilix.yundong.View.NumberTextView;

import java.math.BigDecimal;

public class NumberAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final NumberTextView view;

    public NumberAnimatorUpdater(NumberTextView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce BigDecimal values; any other type makes this cast throw.
        BigDecimal animatedValue = (BigDecimal) animation.getAnimatedValue();
        view.setText(NumberTextView.getPrefix(view) + NumberTextView.formatNumber(view, animatedValue) + NumberTextView.getSuffix(view));
    }
}
