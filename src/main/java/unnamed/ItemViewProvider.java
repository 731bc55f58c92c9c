/*
 * Callback that picks the layout resource id for each item, so rows can use different layouts.
 */
package unnamed;

/**
 * Gives the row layout of an item of an ItemListAdapter.
 */
public interface ItemViewProvider<T> {
    int getLayoutId(T item);
}
