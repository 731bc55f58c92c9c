/*
 * Item click handler that only logs the clicked position under GuessIdiomView's log tag; the
 * clicked view and the row id are unused.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public class ItemClickListener4 implements AdapterView.OnItemClickListener {
    public final GuessIdiomView idiomView; public ItemClickListener4(GuessIdiomView guessIdiomView) { idiomView=guessIdiomView; }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        LogUtils.logError(GuessIdiomView.getLogTag(idiomView), "onItemClick position " + i);
    }
}
