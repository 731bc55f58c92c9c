/*
 * ViewHolder that passes a SearchAppResultItemView to BaseViewHolder and also keeps it in a typed
 * field, so getItemView returns it without a cast.
 */
package unnamed;

import com.garrilix.yundong.game.center.view.SearchAppResultItemView;

/**
 * 搜索应用结果列表的 ViewHolder。
 * 用途：持有 SearchAppResultItemView 实例。
 */
public class SearchAppResultViewHolder extends BaseViewHolder {
    public SearchAppResultItemView itemView;

    public SearchAppResultViewHolder(SearchAppResultItemView itemView) {
        super(itemView);
        this.itemView = itemView;
    }

    /** 返回持有的搜索结果子项视图。 */
    public SearchAppResultItemView getItemView() {
        return this.itemView;
    }
}
