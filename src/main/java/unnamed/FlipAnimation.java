/*
 * A view Animation that turns a Camera about the Y axis on each frame. Before transforming, it
 * reports the interpolated time to an optional listener, so the caller can swap card faces at the
 * half. The camera is created in initialize, which the framework calls before the first
 * applyTransformation.
 */
package unnamed;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Turns a view half a turn about its vertical axis through (centerX, centerY), in 3D. forward turns
 * 0..180 degrees, otherwise 180..360. The listener hears the progress (0..1) of every frame, so the
 * faces can be swapped at the half.
 */
public class FlipAnimation extends Animation {
    /**
     * 500 ms per half turn, eased in and out by the interpolator set below.
     */
    public static final long DURATION = 500L;

    public interface FlipListener {
        void onFlipProgress(float progress);
    }

    public final float centerX;
    public final float centerY;
    public final boolean forward;
    public Camera camera;
    public FlipListener flipListener;

    public FlipAnimation(float centerX, float centerY, boolean forward) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.forward = forward;
        setDuration(DURATION);
        setInterpolator(new AccelerateDecelerateInterpolator());
    }

    public void setFlipListener(FlipListener flipListener) {
        this.flipListener = flipListener;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        if (flipListener != null) {
            flipListener.onFlipProgress(interpolatedTime);
        }
        // Example: forward at t=0.25 gives 45 degrees; backward at t=0.25 gives 180+45 = 225
        // degrees.
        float degrees = (forward ? 0f : 180f) + 180f * interpolatedTime;
        // Past the half the back face is shown, so it is not drawn mirrored.
        if (interpolatedTime > 0.5f) {
            // Example: forward at t=0.75 gives 135, then 135-180 = -45, so the turn finishes from
            // the other side of the axis.
            degrees -= 180f;
        }
        Matrix matrix = t.getMatrix();
        camera.save();
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();
        // Together these move the pivot to (centerX, centerY): points are shifted so the centre
        // sits at the origin, rotated, then shifted back.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
