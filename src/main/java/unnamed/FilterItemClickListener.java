/*
 * Handles a click on a dislike reason: it closes the dialog and hands the chosen FilterWord to the
 * dialog's callback.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.bytedance.sdk.openadsdk.FilterWord;

public class FilterItemClickListener implements AdapterView.OnItemClickListener {
    private final CustomDislikeDialog customDislikeDialog;

    public FilterItemClickListener(CustomDislikeDialog customDislikeDialog) {
        this.customDislikeDialog = customDislikeDialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Dismisses first, so the dialog closes even when no callback is set.
        customDislikeDialog.dismiss();
        if (CustomDislikeDialog.getCallback(customDislikeDialog) != null) {
            FilterWord filterWord = null;
            try {
                // If the lookup or cast fails, filterWord stays null, and the callback is still
                // called with null.
                filterWord = (FilterWord) parent.getAdapter().getItem(position);
            } catch (Throwable throwable) {

            }
            CustomDislikeDialog.getCallback(customDislikeDialog).onItemClick(filterWord);
        }
    }
}
