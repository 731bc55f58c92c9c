/*
 * Contract for dialog helpers: one method shows a tip with an icon for a possibly null context,
 * and the other builds a Dialog from DialogParams.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface DialogProvider {
    void showDialog(@Nullable Context context, String tip, Drawable drawable, int cancelable);

    Dialog createDialog(@NonNull DialogParams params);

}
