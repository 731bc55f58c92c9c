package unnamed;

/**
 * A built download alert dialog; its callers read nothing from it.
 */
public interface DialogHandle {
}
