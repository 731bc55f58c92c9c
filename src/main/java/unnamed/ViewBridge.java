/*
 * Creates a DailyBenefitsView bound to this bridge, then passes on its content view and state
 * restore to the hosting page.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public class ViewBridge implements PageLifecycle2 {

    public DailyBenefitsView view;
    public Context context;

    public ViewBridge(Context context) {
        this.context = context;
        view = new DailyBenefitsView(this.context, this);
    }

    public View getView() {
        if (null != view) {
            return view.getContentView();
        }
        return null;
    }

    /**
     * Expects view to be set, as the constructor does; unlike getView, it does not check for null.
     */
    public void restoreState(Bundle bundle) {
        view.loadState(bundle);
    }

}
