/*
 * Click handler that reports action 13, then starts the recent-play activity with the new-task
 * flag.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.cmcm.cmgame.activity.RecentPlayActivity;
import com.cmcm.cmgame.view.CmGameRecentPlayView;

public class RecentPlayClickListener implements View.OnClickListener {

    public final CmGameRecentPlayView view;

    public RecentPlayClickListener(CmGameRecentPlayView view) {
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        new GameMainReport().reportActionOnly(13);

        Intent intent = new Intent(CmGameRecentPlayView.b(this.view), RecentPlayActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        CmGameRecentPlayView.b(this.view).startActivity(intent);
    }
}
