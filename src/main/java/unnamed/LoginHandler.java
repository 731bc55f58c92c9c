/*
 * A Handler bound to the main looper in its constructor, so its messages run on the main thread
 * whatever thread creates it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.garrilix.yundong.Ui.LoginActivity;

import java.lang.ref.WeakReference;

/** The login screen's main-thread handler; it holds the screen weakly so a queued message can't keep it. */
public class LoginHandler extends Handler {
    public final WeakReference<LoginActivity> activity;

    public LoginHandler(LoginActivity activity) {
        super(Looper.getMainLooper());
        // Only a weak reference is kept, so this handler alone does not keep the screen in memory.
        this.activity = new WeakReference<>(activity);
    }
}
