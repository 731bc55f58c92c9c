/*
 * BaseQuickAdapter for search results. Each row is built in code as a SearchAppResultItemView
 * wrapped in a SearchAppResultViewHolder. convert then binds a GameAppData item to that view along
 * with the holder's adapter position.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.garrilix.yundong.Bean.GameAppData;
import com.garrilix.yundong.R;
import com.garrilix.yundong.game.center.view.SearchAppResultItemView;

public class SearchResultAdapter extends BaseQuickAdapter<GameAppData, BaseViewHolder> {

    /**
     * Context used to build every row view.
     */
    public Context context;

    public SearchResultAdapter(Context context) {
        super(R.layout.biz_search_result_item_layout);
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
        // A new item view is built for each holder; parent and viewType are ignored, so every row
        // uses the same view class.
        SearchAppResultItemView mSearchAppResultItemView = new SearchAppResultItemView(context);
        return new SearchAppResultViewHolder(mSearchAppResultItemView);
    }

    @Override
    public void convert(BaseViewHolder holder, GameAppData item) {
        // Holders of any other class are left unbound.
        if (holder instanceof SearchAppResultViewHolder) {
            ((SearchAppResultViewHolder) holder).getItemView().bindData(item, holder.getAdapterPosition());
        }
    }

}
