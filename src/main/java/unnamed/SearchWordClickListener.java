/*
 * Reads the hot-word list from SearchHomeView at each tap, so the index is checked against the
 * list as it is now, and passes the tapped word's name to the view's search listener.
 */
package unnamed;

import android.view.View;

import com.garrilix.yundong.Bean.SearchHotWordsData;
import com.garrilix.yundong.View.flowlayout.FlowLayout;
import com.garrilix.yundong.View.flowlayout.TagFlowLayout;

/**
 * Forwards the name of a tapped hot word of the server's list to the search listener.
 */
public class SearchWordClickListener implements TagFlowLayout.OnTagClickListener {
    public final SearchHomeView owner;

    public SearchWordClickListener(SearchHomeView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // Positions outside the current word list are ignored rather than indexed.
        if (position >= 0 && position < SearchHomeView.getHotWords(this.owner).size()) {
            SearchHomeView.invokeNotifySearchListener(this.owner, ((SearchHotWordsData) SearchHomeView.getHotWords(this.owner).get(position)).getName());
        }
        // Returns false on every tap, whether or not a word was forwarded.
        return false;
    }
}
