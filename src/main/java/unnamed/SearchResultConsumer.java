/*
 * Consumer that triggers the search result item's click handling only when it receives true.
 */
package unnamed;

import com.garrilix.yundong.game.center.view.SearchAppResultItemView;

public class SearchResultConsumer implements ThrowingConsumer<Boolean> {
    public final SearchAppResultItemView view;

    public SearchResultConsumer(SearchAppResultItemView view) {
        this.view=view;
    }

    @Override
    public void accept(Boolean aBoolean) throws Exception {
        // The Boolean is unboxed here, so a null value throws NullPointerException.
        if (aBoolean) {
            view.handleClick();
        }
    }
}
