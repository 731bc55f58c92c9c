/*
 * Adapter for a list of cover strings in a game detail view. Each row is a GameDetailCoverItemView
 * built in code and wrapped in a GameCoverViewHolder. convert passes the item, the stored width
 * and the holder's adapter position to the view's bindCover.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.garrilix.yundong.R;
import com.garrilix.yundong.game.center.view.GameDetailCoverItemView;

public class GameCoverAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public Context context;
    public int itemWidth;

    public GameCoverAdapter(Context context) {
        super(R.layout.biz_game_cover_item_layout);
        this.context = context;
        // The screen width is read once, at construction, so every cover is bound with the width
        // taken then.
        this.itemWidth = ScreenUtils.getScreenWidth(this.context);
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        GameDetailCoverItemView gameDetailCoverItemView = new GameDetailCoverItemView(this.context);
        return new GameCoverViewHolder(gameDetailCoverItemView);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        // Holders of any other type are left unbound.
        if (helper instanceof GameCoverViewHolder) {
            GameCoverViewHolder temp = (GameCoverViewHolder) helper;
            temp.getCoverItemView().bindCover(item, this.itemWidth, helper.getAdapterPosition());
        }
    }
}
