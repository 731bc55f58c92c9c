/*
 * Looks up a view by id in an activity, returning null when the activity is null.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

public class ViewUtils {

    public static<T extends View> T findView(Activity activity, int id) {
        if (activity == null) {
            return null;
        }

        return activity.findViewById(id);
    }

}
