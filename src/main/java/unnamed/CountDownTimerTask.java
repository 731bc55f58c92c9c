/*
 * TimerTask that calls b() on its CountDownButton each time the Timer runs it, on the Timer's own
 * thread.
 */
package unnamed;

import com.cmcm.cmgame.view.CountDownButton;

import java.util.TimerTask;

public class CountDownTimerTask extends TimerTask {

    public final CountDownButton button;

    public CountDownTimerTask(CountDownButton button) {
        this.button = button;
    }

    @Override
    public void run() {
        button.b();
    }
}
