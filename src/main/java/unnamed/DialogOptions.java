/*
 * Holds the options for a dialog: either a list of permissions, or a title and message with cancel
 * and full-screen flags. The constructors chain, so cancelable, canceledOnTouchOutside and
 * fullScreen default to false.
 */
package unnamed;

public class DialogOptions {
    public String[] permissions;
    public String title;
    public String message;
    public boolean cancelable;
    public boolean canceledOnTouchOutside;
    public boolean fullScreen;

    /**
     * The permissions form leaves title and message null and every flag false.
     */
    public DialogOptions(String... permissions) {
        this.permissions = permissions;
    }

    public DialogOptions(String title, String message) {
        this(title, message, false, false);
    }

    public DialogOptions(String title, String message, boolean cancelable, boolean canceledOnTouchOutside) {
        this(title, message, cancelable, canceledOnTouchOutside, false);
    }

    public DialogOptions(String title, String message, boolean cancelable, boolean canceledOnTouchOutside, boolean fullScreen) {
        this.title = title;
        this.message = message;
        this.cancelable = cancelable;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        this.fullScreen = fullScreen;
    }
}
