/*
 * Item click listener for a LuckyFlopView that only logs the clicked position under the view's
 * tag. It takes no other action.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public class ItemClickListener5 implements AdapterView.OnItemClickListener {

    public final LuckyFlopView host;

    public ItemClickListener5(LuckyFlopView luckyFlopView) {
        host = luckyFlopView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LogUtils.logError(LuckyFlopView.getTag(host), "onItemClick position " + position);
    }
}
