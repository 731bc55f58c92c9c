/*
 * Click listener for an AdapterView that writes the tapped position as an error-level log line
 * under the CircleLotteryView tag and does nothing else.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

/** Item taps on the circle lottery's ad list: only logged. */
public class ItemClickListener implements AdapterView.OnItemClickListener {
    public final CircleLotteryView host;

    public ItemClickListener(CircleLotteryView host) {
        this.host = host;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LogUtils.logError("CircleLotteryView", "onItemClick position " + position);
    }
}
