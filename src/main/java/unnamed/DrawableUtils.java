/*
 * Converts the dp size to pixels and sets it as the drawable's bounds before placing it, because
 * setCompoundDrawables draws a drawable at its existing bounds and does not size it.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

/**
 * Puts a drawable above a TextView's text, scaled to a square of the given size in dp.
 */
public class DrawableUtils {
    public static void setTopDrawable(TextView view, Drawable drawable, int sizeDp) {
        int size = DeviceUtils.dp2px(view.getContext(), sizeDp);
        drawable.setBounds(0, 0, size, size);
        view.setCompoundDrawables(null, drawable, null, null);
    }
}
