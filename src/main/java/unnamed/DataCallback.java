/*
 * Paged loaders report through this: a list of items with the page it belongs to, or a message
 * with a type code.
 */
package unnamed;

import java.util.List;

/**
 * Receives a page of loaded items, or a message to show, with the request's page or type.
 */
public interface DataCallback<T> {
    void showGames(List<T> games, int page);

    void showMessage(String msg, int type);
}
