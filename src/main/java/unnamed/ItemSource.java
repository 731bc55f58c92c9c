package unnamed;

import java.util.Iterator;

/**
 * Minimal item source. Unlike Iterable, it cannot be used directly in a for-each loop.
 */
public interface ItemSource<T> {
    /**
     * Returns an iterator over the items.
     * @return iterator over the items
     */
    Iterator<T> iterator();
}
