/*
 * Long-click listener bound to one CommonAdapter item holder. If the adapter has a
 * longClickListener, it forwards the holder, the pressed view and the holder's current adapter
 * position to it.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RV item 长按事件回调
 * 
 */
public class ItemLongClickHandler implements View.OnLongClickListener {
    public final CommonAdapter.ItemViewHolder holder;
    public final CommonAdapter adapter;

    public ItemLongClickHandler(CommonAdapter.ItemViewHolder itemViewHolder, CommonAdapter commonAdapter) {
        this.holder = itemViewHolder;
        this.adapter = commonAdapter;
    }

    @Override
    public boolean onLongClick(View view) {
        // Returning true consumes the long press; with no listener it returns false, so the view's
        // default long-press handling continues.
        if (this.adapter.longClickListener != null) {
            CommonAdapter.ItemLongClickListener listener = this.adapter.longClickListener;
            RecyclerView.ViewHolder viewHolder = this.holder;
            // The position is read at click time, so it follows item moves, but it can be
            // RecyclerView.NO_POSITION while the adapter is being updated.
            listener.onItemLongClick(viewHolder, view, viewHolder.getAdapterPosition());
            return true;
        }
        return false;
    }
}
