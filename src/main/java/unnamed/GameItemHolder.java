/*
 * Wraps one GameDetailItemView as a list holder and keeps it typed, so binding code reaches it
 * through getItemView without a cast.
 */
package unnamed;

import com.garrilix.yundong.game.center.view.GameDetailItemView;

/**
 * Holder of one recommended game on the detail page.
 */
public class GameItemHolder extends BaseViewHolder {
    public GameDetailItemView itemView;

    public GameItemHolder(GameDetailItemView itemView) {
        super(itemView);
        this.itemView = itemView;
    }

    public GameDetailItemView getItemView() {
        return itemView;
    }
}
