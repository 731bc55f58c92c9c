/*
 * A single method; GameListView2 calls its own hide on every path that ends loading.
 */
package unnamed;

/**
 * The loading cover of the detail page, hidden once the detail view has something to show.
 */
public interface GameLoader {
    void hide();
}
