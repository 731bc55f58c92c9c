/*
 * Keeps one shared Toast, so a new message replaces the text of the current one instead of
 * queueing another toast.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * <p>同一个 单例的更新 Toast的工具类
 */
public final class ToastUtil {

    public static Toast toast;

    /**
     * Default duration is {@link Toast#LENGTH_SHORT};
     */
    public static void showToast(Context context, String msg) {
        showToast(context,  msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String msg, int duration) {
        // With a null context and no toast created yet, the message is only logged. A null msg is
        // shown as "null".
        Toast toast = getToast(context);
        if (null != toast) {
            toast.setDuration(duration);
            toast.setText(String.valueOf(msg));
            toast.show();
        } else {
            Log.i("TToast", "toast msg: " + msg);
        }
    }

    @SuppressLint("ShowToast")
    public static Toast getToast(Context context) {
        if (null == context) {
            return toast;
        }
        if (null == toast) {
            synchronized (ToastUtil.class) {
                if (null == toast) {
                    // Created from the application context with double-checked locking, so only
                    // one instance is made.
                    toast = Toast.makeText(context.getApplicationContext(),
                            "",
                            Toast.LENGTH_SHORT);
                }
            }
        }
        return toast;
    }
}
