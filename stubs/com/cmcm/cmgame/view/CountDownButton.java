// Stand-in for the cmgame H5 mini-game SDK (not served by any registry): a button that counts seconds down.
package com.cmcm.cmgame.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class CountDownButton extends Button {
    private int seconds;

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** One second has passed. */
    public static void a(CountDownButton button) {
        button.seconds--;
    }

    /** The seconds left. */
    public static int b(CountDownButton button) {
        return button.seconds;
    }

    /** A timer tick: counts one second down on the main thread. */
    public void b() {
        post(new Runnable() {
            @Override
            public void run() {
                a(CountDownButton.this);
                setText(seconds + "s");
                if (seconds == 0) {
                    c();
                }
            }
        });
    }

    /** The count is over: the button can be pressed again. */
    public void c() {
        setEnabled(true);
    }
}
