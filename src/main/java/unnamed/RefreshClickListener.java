package unnamed;

import android.view.View;

import com.cmcm.cmgame.misc.view.RefreshNotifyView;

/**
 * Forwards a click on the refresh notice to the listener given at construction, and does nothing
 * when that listener is null.
 */
public class RefreshClickListener implements View.OnClickListener {

    public final RefreshNotifyView view;
    public final RefreshNotifyView.a listener;

    public RefreshClickListener(RefreshNotifyView view, RefreshNotifyView.a listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.j();
        }
    }
}
