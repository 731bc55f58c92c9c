/*
 * Read-only contract for an item that exposes a title, a subtitle and a count.
 */
package unnamed;

public interface ItemInfo2 {
    String getTitle();
    String getSubtitle();
    int getCount();
}
