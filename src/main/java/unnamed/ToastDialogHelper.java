/*
 * Implements DialogProvider. showDialog shows a short toast, and createDialog builds and shows a
 * platform AlertDialog from a DialogParams object.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Toast;

public class ToastDialogHelper implements DialogProvider {


    @Override
    public void showDialog(@Nullable Context context, String text, Drawable icon, int duration) {
        // Always uses LENGTH_SHORT, so the icon and duration arguments do not change the toast.
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public Dialog createDialog(@NonNull DialogParams params) {
        return buildDialog(params);
    }

    /**
     * Returns null for null params. show() runs inside the builder chain, so the dialog is already
     * on screen when outside-touch cancelling, the cancel listener and the icon are applied. Each
     * of the three listeners receives the whole params object.
     */
    public static Dialog buildDialog(DialogParams params) {
        if (params == null)
            return null;
        AlertDialog alertDialog = new AlertDialog
                .Builder(params.activity)
                .setTitle(params.title)
                .setMessage(params.message)
                .setPositiveButton(params.positiveText, new PositiveButtonListener(params))
                .setNegativeButton(params.negativeText, new DialogButtonListener(params))
                .show();

        alertDialog.setCanceledOnTouchOutside(params.cancelable);
        alertDialog.setOnCancelListener(new DialogCancelListener(params));
        if (params.icon != null)
            alertDialog.setIcon(params.icon);

        return alertDialog;
    }


}
