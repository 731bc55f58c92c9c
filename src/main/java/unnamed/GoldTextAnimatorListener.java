/*
 * When an animation ends, sets the number view's text to its prefix, value and suffix joined, so
 * it finishes on the full formatted value, e.g. "+", 50 and "g" give "+50g".
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.garrilix.yundong.View.NumberTextView;

public class GoldTextAnimatorListener extends AnimatorListenerAdapter {
    private final NumberTextView view;

    public GoldTextAnimatorListener(NumberTextView numberTextView) {
        view = numberTextView;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        view.setText(NumberTextView.getPrefix(view) + NumberTextView.getValue(view) + NumberTextView.getSuffix(view));
    }
}
