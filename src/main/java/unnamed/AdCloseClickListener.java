/*
 * Click handler that hides the popup's close button and then dismisses the popup, both through
 * AdPopupController's static accessors.
 */
package unnamed;

import android.view.View;

public class AdCloseClickListener implements View.OnClickListener {

    public final AdPopupController controller;

    public AdCloseClickListener(AdPopupController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        // When the controller has no close button yet, the click does nothing and the popup stays
        // open.
        if (AdPopupController.getCloseButton(controller) != null) {
            AdPopupController.getCloseButton(controller).setVisibility(View.INVISIBLE);
            AdPopupController.dismissPopup(controller);
        }
    }
}
