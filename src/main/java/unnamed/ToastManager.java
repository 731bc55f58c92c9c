/*
 * Process-wide singleton whose show forwards text, icon and duration unchanged to a
 * ToastDialogHelper fixed at construction; getContext lends callers the context from
 * AppContextHolder.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Shows the download module's short messages through its DialogProvider (a toast).
 */
public class ToastManager {
    private static final ToastManager INSTANCE = new ToastManager();
    public final DialogProvider provider = new ToastDialogHelper();

    public static ToastManager getInstance() {
        return INSTANCE;
    }

    public static Context getContext() {
        return AppContextHolder.getContext();
    }

    public void show(Context context, String text, Drawable icon, int duration) {
        provider.showDialog(context, text, icon, duration);
    }
}
