/*
 * Click handler that makes a view tap act like the system back key by calling onBackPressed on the
 * stored TransparentWebViewActivity.
 */
package unnamed;

import android.view.View;

import com.cmcm.cmgame.activity.TransparentWebViewActivity;

public class BackButtonListener implements View.OnClickListener {
    public final TransparentWebViewActivity activity;

    public BackButtonListener(TransparentWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
