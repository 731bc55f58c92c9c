/*
 * Holds an optional policy instance whose block hook does nothing, and no code in this class ever
 * assigns that instance.
 */
package unnamed;

/**
 * A policy that may hold back an express interstitial request. None is installed, so
 * getInstance returns null.
 */
public class AdPolicy {
    private static AdPolicy instance;

    public static AdPolicy getInstance() {
        return instance;
    }

    public void block() {
    }
}
