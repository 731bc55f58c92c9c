/*
 * Click handler for a list item view that passes the click, the holder and its current adapter
 * position to the item listener of the holder's adapter, and does nothing while no listener is
 * set.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ItemClickListener3 implements View.OnClickListener {
    public final CommonAdapter.ItemViewHolder holder;
    public final CommonAdapter adapter;

    public ItemClickListener3(CommonAdapter.ItemViewHolder holder, CommonAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (CommonAdapter.getItemClickListener(holder.adapter) != null) {
            CommonAdapter.OnItemClickListener listener = CommonAdapter.getItemClickListener(holder.adapter);
            RecyclerView.ViewHolder holder3 = holder;
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the holder's item
            // is being removed or a layout is pending.
            listener.onItemClick(holder3, v, holder3.getAdapterPosition());
        }
    }
}
