package unnamed;

/**
 * The dialog settings a download request returns from getDialogSettings.
 */
public interface DialogSettings {
}
