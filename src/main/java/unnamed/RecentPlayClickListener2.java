/*
 * Click listener for a recently played game: it reports the game's name with the play-history
 * label, then starts the game through ClickUtils.
 */
package unnamed;

import android.view.View;

import com.cmcm.cmgame.R;
import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.cmcm.cmgame.view.CmGameRecentPlayView;

/**
 *  Label: 最近游玩列表中游戏的点击事件
 */

public class RecentPlayClickListener2 implements View.OnClickListener {
    public final CmGameRecentPlayView.a adapter;
    public final GameInfo gameInfo;

    public RecentPlayClickListener2(CmGameRecentPlayView.a adapter, GameInfo gameInfo) {
        this.adapter = adapter;
        this.gameInfo = gameInfo;
    }

    @Override
    public void onClick(View view) {
        // The report is sent before the game starts, with the label text read from the clicked
        // view's context.
        new GameMainReport().reportTab(gameInfo.getName(), view.getContext().getString(R.string.cmgame_sdk_play_history));
        ClickUtils.startGame(gameInfo, null);
    }
}
