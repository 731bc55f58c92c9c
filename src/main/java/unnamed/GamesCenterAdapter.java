/*
 * Feeds GameAppData rows to a RecyclerView through BaseQuickAdapter. Each row view is a
 * GameAppItemView created in code with the stored context and wrapped in a GameAppViewHolder.
 * convert hands each item and its position to that view to bind.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrilix.yundong.Bean.GameAppData;
import com.garrilix.yundong.R;
import com.garrilix.yundong.game.center.view.GameAppItemView;

/**
 * The games-center list: each row is a GameAppItemView built in code with the activity context.
 */
public class GamesCenterAdapter extends BaseQuickAdapter<GameAppData, BaseViewHolder> {
    public Context context;

    public GamesCenterAdapter(Context context) {
        // The layout id goes to the base adapter, but the rows of the default view type come from
        // onCreateDefViewHolder below.
        super(R.layout.biz_game_app_item_layout);
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        GameAppItemView itemView = new GameAppItemView(context);
        // Rows span the list's width.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A GameAppViewHolder is returned, which is what lets convert below reach the item view.
        return new GameAppViewHolder(itemView);
    }

    @Override
    public void convert(BaseViewHolder holder, GameAppData item) {
        // Only GameAppViewHolder rows are bound. Any other holder is left as it is.
        if (holder instanceof GameAppViewHolder) {
            ((GameAppViewHolder) holder).getItemView().bindData(item, holder.getAdapterPosition());
        }
    }
}
