/*
 * Wraps one GameDetailCoverItemView as a list holder. It passes the view to BaseViewHolder as the
 * item view and keeps a typed reference, so binding code reaches it through getCoverItemView
 * without a cast.
 */
package unnamed;

import com.garrilix.yundong.game.center.view.GameDetailCoverItemView;

/**
 * Holder of one cover of the detail page's photo strip.
 */
public class GameCoverViewHolder extends BaseViewHolder {
    public GameDetailCoverItemView coverItemView;

    public GameCoverViewHolder(GameDetailCoverItemView coverItemView) {
        super(coverItemView);
        this.coverItemView = coverItemView;
    }

    public GameDetailCoverItemView getCoverItemView() {
        return coverItemView;
    }
}
