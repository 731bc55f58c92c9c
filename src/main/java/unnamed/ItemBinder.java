/*
 * Callback that fills a row's ViewHolder from its item and list position.
 */
package unnamed;

/**
 * Fills one row of an ItemListAdapter from its item.
 */
public interface ItemBinder<T> {
    void bindItem(ViewHolder holder, T item, int position);
}
