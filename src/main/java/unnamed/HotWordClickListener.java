/*
 * Forwards a tap on a flow-layout tag to the owning SearchHomeView as a search for that tag's
 * word.
 */
package unnamed;

import android.view.View;

import com.garrilix.yundong.Bean.SearchHotWordsData;
import com.garrilix.yundong.View.flowlayout.FlowLayout;
import com.garrilix.yundong.View.flowlayout.TagFlowLayout;

public class HotWordClickListener implements TagFlowLayout.OnTagClickListener {
    public final SearchHomeView owner;

    public HotWordClickListener(SearchHomeView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // The position is checked against the owner's history word list, whose entries are cast to
        // SearchHotWordsData. An out-of-range tap does nothing, and false is returned either way.
        if (position >= 0 && position < SearchHomeView.getHistoryWords(this.owner).size()) {
            SearchHomeView.invokeNotifySearchListener(this.owner, ((SearchHotWordsData) SearchHomeView.getHistoryWords(this.owner).get(position)).getName());
        }
        return false;
    }
}
