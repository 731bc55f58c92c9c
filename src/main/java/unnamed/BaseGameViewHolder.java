/*
 * A RecyclerView row holding the GameInfo it shows. Subclasses answer where it sits (tab, row,
 * column) and how it is styled, which the list's reports read.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cmcm.cmgame.gamedata.bean.GameInfo;

/**
 * A game row of a game list: the game it shows and where it sits, for the list's reports.
 */
public abstract class BaseGameViewHolder extends RecyclerView.ViewHolder {
    /**
     * Null until the row is bound to a game.
     */
    public GameInfo gameInfo;

    public BaseGameViewHolder(View itemView) {
        super(itemView);
    }

    /** Row and column count from 1. */
    public abstract int getRow();

    public abstract int getColumn();

    public abstract int getColumnCount();

    public abstract String getTabTitle();

    public abstract int getTabPosition();

    /** 1 when this is the last played game, else 2. */
    public abstract int getPlayedFlag();

    public abstract int getItemType();

    public abstract String getStyleVersion();

    public abstract boolean isReportable();

    /** True while some of the row is on screen. */
    public boolean isShown() {
        // isShown checks that the view and its parents are visible; getGlobalVisibleRect is false
        // when the row is scrolled fully off or clipped, so both are needed.
        return itemView.isShown() && itemView.getGlobalVisibleRect(new Rect());
    }
}
