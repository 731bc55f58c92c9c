/*
 * Each check answers through one of two methods: exists or not.
 */
package unnamed;

/**
 * Answer of a launcher-shortcut existence check.
 */
public interface ShortcutCallback {
    void onExist();

    void onNotExist();
}
