/*
 * Dialog button listener that finishes the owner's activity whichever button was pressed; it does
 * not dismiss the dialog itself.
 */
package unnamed;

import android.content.DialogInterface;

public class FinishClickListener implements DialogInterface.OnClickListener {
    public final DialogHost owner;

    public FinishClickListener(DialogHost owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        owner.activity.finish();
    }
}
