/*
 * Sorts raw orientation angles into 0, 90, 180 or 270 and passes each result to
 * GameAddGoldView.applyOrientation for the owner.
 */
package unnamed;

import android.content.Context;
import android.view.OrientationEventListener;

public class OrientationListener extends OrientationEventListener {
    public final GameAddGoldView owner;

    public OrientationListener(GameAddGoldView owner, Context context, int rate) {
        super(context, rate);
        this.owner = owner;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        int angle;
        // -1 is OrientationEventListener's unknown orientation, reported for example when the
        // device lies flat; it is treated as 0.
        if (orientation == -1) {
            angle = 0;
        } else {
            angle = orientation;
        }
        orientation = 0;
        // The exact boundaries 45, 135, 225 and 315 match no branch and stay at 0; for example,
        // 100 gives 90, 200 gives 180, and 135 gives 0.
        if (angle > 315 || angle < 45) {
            orientation = 0;
        } else if (angle > 45 && angle < 135) {
            orientation = 90;
        } else if (angle > 135 && angle < 225) {
            orientation = 180;
        } else if (angle > 225 && angle < 315) {
            orientation = 270;
        }
        // Called on every sensor event, even when the result has not changed.
        GameAddGoldView.applyOrientation(owner, orientation);
    }
}
