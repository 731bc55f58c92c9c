/*
 * Holds an optional settings instance whose checkLoad hook does nothing, and no code in this class
 * assigns that instance.
 */
package unnamed;

/**
 * Settings that may check an express banner load before it starts. None are installed, so
 * getInstance returns null.
 */
public class AdSettings {
    private static AdSettings instance;

    public static AdSettings getInstance() {
        return instance;
    }

    public void checkLoad() {
    }
}
