/*
 * A generic RecyclerView adapter in which each row is inflated from one layout into a ViewHolder
 * helper wrapped by ItemViewHolder. Subclasses implement only bindItem. Click and long-click
 * handlers are attached once per created row, not on each bind. The listeners live on the adapter,
 * so ones set after rows exist still apply. The item list is kept by reference, not copied;
 * setData swaps it and redraws everything.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list, one item layout for all rows; a subclass binds each item through the
 * row's ViewHolder (views looked up by id). Taps and long presses go to the listeners set here.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<CommonAdapter.ItemViewHolder> {
    public final Context context;
    public final int layoutId;
    public List<T> items;
    public OnItemClickListener itemClickListener;
    public ItemLongClickListener longClickListener;

    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder viewHolder, View view, int position);
    }

    public interface ItemLongClickListener {
        void onItemLongClick(RecyclerView.ViewHolder viewHolder, View view, int position);
    }

    /** One row: the RecyclerView holder of a ViewHolder helper. */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * The helper also holds the row's position, which is refreshed on each bind.
         */
        public final ViewHolder helper;
        /**
         * The owning adapter, passed in by onCreateViewHolder.
         */
        public final CommonAdapter adapter;

        public ItemViewHolder(ViewHolder helper, CommonAdapter adapter) {
            super(helper.getItemView());
            this.helper = helper;
            this.adapter = adapter;
        }
    }

    public CommonAdapter(Context context, int layoutId, List<T> items) {
        this.context = context;
        this.layoutId = layoutId;
        // A null list becomes an empty one, so getItemCount and onBindViewHolder never dereference
        // null.
        this.items = items == null ? new ArrayList<T>() : items;
    }

    /**
     * Static accessor for the click listener, which stays null until setOnItemClickListener is
     * called.
     */
    public static OnItemClickListener getItemClickListener(CommonAdapter adapter) {
        return adapter.itemClickListener;
    }

    public abstract void bindItem(ViewHolder holder, T item, int position);

    public void setData(List<T> items) {
        this.items = items == null ? new ArrayList<T>() : items;
        // Redraws every row; no per-item change notifications are sent.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemLongClickListener(ItemLongClickListener listener) {
        this.longClickListener = listener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder holder = new ItemViewHolder(new ViewHolder(context, parent, layoutId, -1), this);
        holder.itemView.setOnClickListener(new ItemClickListener3(holder, this));
        holder.itemView.setOnLongClickListener(new ItemLongClickHandler(holder, this));
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // The position is stored before bindItem, so code that reads the helper during binding
        // sees this row's position.
        holder.helper.position = position;
        bindItem(holder.helper, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
