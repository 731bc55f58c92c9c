/*
 * Recommended-games list adapter built on BaseQuickAdapter. Rows are GameDetailItemView instances
 * built in code and wrapped in GameItemHolder. Overriding onCreateDefViewHolder replaces the
 * default inflation of the layout passed to super. convert hands each GameAppData and its adapter
 * position to the view's bindData.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrilix.yundong.Bean.GameAppData;
import com.garrilix.yundong.R;
import com.garrilix.yundong.game.center.view.GameDetailItemView;

public class GameRecommendAdapter extends BaseQuickAdapter<GameAppData, BaseViewHolder> {
    /**
     * Used to build each row view, so it must be valid before the first holder is created.
     */
    public Context context;

    public GameRecommendAdapter(Context context) {
        super(R.layout.biz_game_recommend_item_layout);
        this.context = context;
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
        // The view is built with no parent and no layout params, so any sizing comes from
        // GameDetailItemView itself.
        GameDetailItemView view = new GameDetailItemView(context);
        return new GameItemHolder(view);
    }

    @Override
    public void convert(BaseViewHolder holder, GameAppData item) {
        // Holders that did not come from onCreateDefViewHolder are skipped instead of failing the
        // cast.
        if (holder instanceof GameItemHolder) {
            GameDetailItemView itemView = ((GameItemHolder) holder).getItemView();
            itemView.bindData(item, holder.getAdapterPosition());
        }
    }
}
