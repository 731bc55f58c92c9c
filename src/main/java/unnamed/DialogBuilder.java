/*
 * Fluent builder contract: each setter returns a builder so calls chain, and build yields a
 * DialogHandle. Title and button labels are string resource ids while the message is plain text.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Builds a download alert dialog step by step, like AlertDialog.Builder.
 */
public interface DialogBuilder {
    DialogBuilder setTitle(int textResId);

    DialogBuilder setMessage(String message);

    DialogBuilder setPositiveButton(int textResId, DialogInterface.OnClickListener listener);

    DialogBuilder setNegativeButton(int textResId, DialogInterface.OnClickListener listener);

    DialogBuilder setOnCancelListener(DialogInterface.OnCancelListener listener);

    DialogHandle build();
}
