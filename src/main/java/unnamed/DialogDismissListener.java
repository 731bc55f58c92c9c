/*
 * Single callback with no arguments; the dismissed dialog is not passed.
 */
package unnamed;

/**
 * Told when a dialog it was set on is dismissed.
 */
public interface DialogDismissListener {
    void onDismiss();
}
