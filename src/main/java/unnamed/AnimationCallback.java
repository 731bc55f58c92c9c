package unnamed;

import android.animation.ValueAnimator;
import android.widget.ImageView;

public interface AnimationCallback {
    void onResult(int level, String msg);

    void onImageLoaded(ImageView imageView);

    void onAnimationUpdate(ValueAnimator valueAnimator);
}
