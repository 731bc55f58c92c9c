/*
 * Runnable that passes the view held by its RecentPlayReceiver to CmGameRecentPlayView.a, on
 * whatever thread runs it.
 */
package unnamed;

import com.cmcm.cmgame.view.CmGameRecentPlayView;

public class RecentPlayRunnable implements Runnable {
    public final RecentPlayReceiver info;
    
    public RecentPlayRunnable(RecentPlayReceiver receiver) {
        this.info = receiver;
    }
    
    @Override
    public void run() {
        CmGameRecentPlayView.a(this.info.view);
    }
}
