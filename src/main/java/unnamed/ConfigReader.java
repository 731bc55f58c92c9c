/*
 * A read-only view of four display settings of a download: two counts and two flags.
 */
package unnamed;

/**
 * The display settings of a download: limit, count and whether it is enabled and visible.
 */
public interface ConfigReader {
    int getLimit();

    int getCount();

    boolean isEnabled();

    boolean isVisible();
}
