/*
 * Supplies the trace target for dialog builds, plus Handle, which wraps a built Dialog as a
 * DialogHandle.
 */
package unnamed;

import android.app.Dialog;

/**
 * Shows the download module's alert dialogs; DialogBuilderWrapper builds them for it.
 */
public class DialogPresenter {
    /** What dialog builds are traced under. */
    public static Object getTarget() {
        // The class object itself is the target, so traces name this class.
        return DialogPresenter.class;
    }

    public static class Handle implements DialogHandle {
        public final Dialog dialog;

        public Handle(Dialog dialog) {
            this.dialog = dialog;
        }
    }
}
