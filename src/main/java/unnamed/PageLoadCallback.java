/*
 * Listener tied to one page index. When loading finishes, it reports that index, not the page,
 * back to its PageLoader.
 */
package unnamed;

public class PageLoadCallback implements PageLoader.PageLoadListener {
    public final int index;
    public final PageLoader loader;

    public PageLoadCallback(PageLoader pageLoader, int i) {
        this.loader = pageLoader;
        this.index = i;
    }

    @Override
    public void onLoaded(Y page) {
        this.loader.onPageLoaded(this.index);
    }
}
