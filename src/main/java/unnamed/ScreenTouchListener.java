package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Calls owner.host.handleTouch on every touch event and returns false, so the event is not
 * consumed and the view still handles it as usual.
 */
public class ScreenTouchListener implements View.OnTouchListener {
    public final GameTouchOwner owner;

    public ScreenTouchListener(GameTouchOwner owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        this.owner.host.handleTouch();
        return false;
    }
}
