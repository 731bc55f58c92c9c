/*
 * Singleton that hands dialog creation to a fixed ToastDialogHelper provider; create returns
 * whatever dialog that provider makes from the params.
 */
package unnamed;

import android.app.Dialog;

/**
 * Turns DialogParams into a shown dialog through the download module's DialogProvider.
 */
public class DialogFactory {
    private static final DialogFactory INSTANCE = new DialogFactory();
    public final DialogProvider provider = new ToastDialogHelper();

    public static DialogFactory getInstance() {
        return INSTANCE;
    }

    public Dialog create(DialogParams params) {
        return provider.createDialog(params);
    }
}
