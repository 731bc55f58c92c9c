/*
 * Three no-op default hooks for banner load, error and close, each overridable one by one.
 */
package unnamed;

/**
 * Marks the app's page views that show banner ads. The ad hooks do nothing unless a view
 * overrides them.
 */
public interface BannerAdListener2 {
    default void onAdLoaded() {
    }

    default void onAdError() {
    }

    default void onAdClosed() {
    }
}
