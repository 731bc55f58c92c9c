/*
 * Handles a failed Lottie composition load by throwing an IllegalStateException that wraps the
 * cause, so the failure is not silently ignored.
 */
package unnamed;

import com.airbnb.lottie.LottieAnimationView;

public class LottieFailureListener implements ErrorConsumer<Throwable> {

    public final LottieAnimationView animationView;

    public LottieFailureListener(LottieAnimationView animationView) {
        this.animationView = animationView;
    }

    @Override
    public void onResult(Throwable throwable) {
        throw new IllegalStateException("Unable to parse composition", throwable);
    }
}
