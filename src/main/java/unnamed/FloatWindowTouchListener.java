/*
 * Lets the user drag a floating WindowView. Each move shifts the window's layout params by how far
 * the finger has travelled since the press, and the final position is saved to Prefs under SP_X
 * and SP_Y when the finger lifts. The params edited are the ones
 * FloatWindowManager.getLayoutParams returns for the owner.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.garrilix.yundong.netspeed.view.WindowView;

public class FloatWindowTouchListener implements View.OnTouchListener {

    public final FloatWindowManager owner;
    public final WindowManager windowManager;
    public final WindowView windowView;

    public FloatWindowTouchListener(FloatWindowManager owner, WindowManager windowManager, WindowView windowView) {
        this.owner = owner;
        this.windowManager = windowManager;
        this.windowView = windowView;
    }

    // touch position and window position at ACTION_DOWN
    public int startX, startY, downX, downY;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are screen-relative, so they stay stable while the view moves
                // under the finger; view-relative getX/getY would shift with each update.
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();
                startX = FloatWindowManager.getLayoutParams(owner).x;
                startY = FloatWindowManager.getLayoutParams(owner).y;
                return true;
            case MotionEvent.ACTION_MOVE:
                int endX = (int) event.getRawX();
                int endY = (int) event.getRawY();
                // Example: press at raw (100, 200) with the window at (10, 20), then move to (130,
                // 180). The delta is (30, -20), so the window goes to (40, 0).
                int moveX = endX - downX;
                int moveY = endY - downY;
                FloatWindowManager.getLayoutParams(owner).x = startX + moveX;
                FloatWindowManager.getLayoutParams(owner).y = startY + moveY;
                // Without a WindowManager the params still change, but the view is not moved on
                // screen.
                if (windowManager != null) {
                    windowManager.updateViewLayout(windowView, FloatWindowManager.getLayoutParams(owner));
                }
                return true;
            case MotionEvent.ACTION_UP:
                // The place is kept for the next window (FloatWindowManager.createLayoutParams).
                Prefs.put("SP_X", FloatWindowManager.getLayoutParams(owner).x);
                Prefs.put("SP_Y", FloatWindowManager.getLayoutParams(owner).y);
                break;
        }
        // DOWN is consumed so that the MOVE events arrive here.
        return false;
    }

}
