/*
 * Moves a floating window view by the finger's raw screen deltas. When the gesture ends, it hands
 * the final x to the owner's dock routine. The owner's window params are changed in place, and the
 * window manager is told only while the view is attached.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

/**
 * Drags the floating reward view with the finger; on release it docks at the nearer screen edge.
 */
public class DragTouchListener implements View.OnTouchListener {
    public final GameAddGoldView owner;
    /**
     * The last raw screen position seen. Each MOVE adds the change since then to the window
     * position; a finger going from x 300 to 310 moves the view 10 px right.
     */
    public float lastX;
    public float lastY;

    public DragTouchListener(GameAddGoldView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        WindowManager.LayoutParams params = GameAddGoldView.getWindowParams(owner);
        WindowManager windowManager = GameAddGoldView.getWindowManager(owner);
        // Without the owner's window params or manager there is nothing to move, so the touch is
        // not consumed.
        if (params == null || windowManager == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops any docking still running.
                GameAddGoldView.setSliding(owner, false);
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                params.x += (int) (event.getRawX() - lastX);
                params.y += (int) (event.getRawY() - lastY);
                lastX = event.getRawX();
                lastY = event.getRawY();
                // updateViewLayout is called only for an added view; otherwise only the params
                // object changes.
                if (GameAddGoldView.isViewAdded(owner)) {
                    windowManager.updateViewLayout(v, params);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // UP and CANCEL both end the drag, so an interrupted gesture still docks.
                GameAddGoldView.callDockToEdge(owner, params.x);
                break;
            default:
                break;
        }
        // Consuming every event after a valid DOWN keeps the later MOVE and UP events coming to
        // this listener.
        return true;
    }
}
