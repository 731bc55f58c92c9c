/*
 * Touch listener that treats two ACTION_UP events less than 300 ms apart as a double tap. On a
 * double tap it asks the FloatWindowManager to show window index for the context and consumes the
 * event. Otherwise it stores the release time on the manager and lets the event pass.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class ViewDoubleTapListener implements View.OnTouchListener {

    public final Context context;
    public final int index;
    public final FloatWindowManager owner;

    public ViewDoubleTapListener(FloatWindowManager manager, Context context, int i) {
        this.owner = manager;
        this.context = context;
        this.index = i;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == 1) {
            // The stored time is not updated on a double tap. Example: releases at 0, 200 and 400
            // ms show the window at 200, and at 400 the gap is 400 ms, so 400 is stored.
            if (System.currentTimeMillis() - FloatWindowManager.getTotalSpeed(this.owner) < 300) {
                FloatWindowManager.showWindowOf(this.owner, this.context, this.index);
                return true;
            }
            FloatWindowManager.setTotalSpeed(this.owner, System.currentTimeMillis());
        }
        return false;
    }
}
