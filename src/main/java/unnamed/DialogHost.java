/*
 * Plain holder for the Activity behind a dialog; the reference cannot be reassigned.
 */
package unnamed;

import android.app.Activity;

/**
 * The Activity a dialog is shown over; FinishClickListener finishes it.
 */
public class DialogHost {
    public final Activity activity;

    public DialogHost(Activity activity) {
        this.activity = activity;
    }
}
