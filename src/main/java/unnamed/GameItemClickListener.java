/*
 * Row, column and tab are read from the holder at tap time, so the report reflects where the cell
 * sits when it is tapped, not when the listener was made.
 */
package unnamed;

import android.view.View;

import com.cmcm.cmgame.gamedata.bean.GameInfo;

/**
 * A tap on a game row: reports the click (action 2) with the row's place and starts the game;
 * taps within a second of the last one are ignored.
 */
public class GameItemClickListener implements View.OnClickListener {
    public final GameClassifyAdapter.GameGridViewHolder holder;
    public final GameInfo gameInfo;

    public GameItemClickListener(GameClassifyAdapter.GameGridViewHolder holder, GameInfo gameInfo) {
        this.holder = holder;
        this.gameInfo = gameInfo;
    }

    @Override
    public void onClick(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        // The tags are joined with commas, and the last argument, 1, is the list style passed to
        // reportWithTab.
        new GameListReporter().reportWithTab(2, gameInfo.getName(), holder.getRow(), holder.getColumn(),
                GameListReporter.formatTags(gameInfo.getTypeTagList()), holder.getTabTitle(),
                holder.getTabPosition(), 1);
        ClickUtils.startGame(gameInfo, null);
    }
}
