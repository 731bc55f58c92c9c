/*
 * Makes the float-ad view tied to the listener's owner visible, looking it up through
 * FloatAdManager.
 */
package unnamed;

import android.view.View;

/**
 * Shows the Tuia float ad once it has been received.
 */
public class ReceiveAdRunnable implements Runnable {
    public final FoxAdListener listener;

    public ReceiveAdRunnable(FoxAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Does nothing when FloatAdManager has no view for that owner.
        if (FloatAdManager.getFoxWallView(listener.owner) != null) {
            FloatAdManager.getFoxWallView(listener.owner).setVisibility(View.VISIBLE);
        }
    }
}
