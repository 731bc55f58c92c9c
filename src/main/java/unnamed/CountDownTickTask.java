/*
 * Runs one countdown tick on a CountDownButton: it calls CountDownButton.a, sets the label to b's
 * value plus "s", and calls c once b reads 0.
 */
package unnamed;

import com.cmcm.cmgame.view.CountDownButton;

/**
 *
 * 倒计时按钮每次更新剩余秒数
 */
public class CountDownTickTask implements Runnable {
    public final CountDownButton button;

    public CountDownTickTask(CountDownButton countDownButton) {
        button = countDownButton;
    }

    @Override
    public void run() {
        CountDownButton.a(button);
        button.setText(String.valueOf(CountDownButton.b(button)) + "s");
        if (CountDownButton.b(button) == 0) {
            button.c();
        }
    }
}
