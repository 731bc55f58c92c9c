/*
 * Only keeps a final reference to the view; it has no behaviour of its own.
 */
package unnamed;

import com.cmcm.cmgame.view.CmGameRecentPlayView;

/**
 * Receives the recent-play change for one recent-play view, which RecentPlayRunnable refreshes.
 */
public class RecentPlayReceiver {
    public final CmGameRecentPlayView view;

    public RecentPlayReceiver(CmGameRecentPlayView view) {
        this.view = view;
    }
}
