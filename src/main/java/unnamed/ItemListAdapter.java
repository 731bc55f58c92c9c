/*
 * Generic BaseAdapter that keeps its own copy of the items and builds each row through ViewHolder.
 * getView fetches the item and picks its layout via getLayoutId. It passes convertView, that
 * layout and the position to ViewHolder.get, lets bindItem fill the holder, tags it with the item
 * and returns its view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemListAdapter<T> extends BaseAdapter implements ItemBinder<T>, ItemViewProvider<T> {
    public final List<T> items;
    public final Context context;
    public final int itemLayoutId;

    public ItemListAdapter(Context context, int LayoutId, List<T> list) {
        // A null list starts empty; any other list is copied, so later changes to the caller's
        // list do not show here.
        if (list == null) {
            this.items = new ArrayList<>();
        } else {
            this.items = new ArrayList<>(list);
        }
        this.context = context;
        this.itemLayoutId = LayoutId;
    }

    /**
     * Every item shares the constructor's layout unless a subclass overrides this per item.
     */
    public int getLayoutId(T t) {
        return this.itemLayoutId;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public T getItem(int position) {
        // Positions past the end give null; a negative position still throws from the list.
        if (position >= this.items.size()) {
            return null;
        }
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when items are replaced or reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = getItem(position);
        ViewHolder holder = ViewHolder.get(this.context, convertView, parent, getLayoutId(item), position);
        bindItem(holder, item, position);
        holder.setTag(item);
        return holder.getItemView();
    }

    @Override
    public boolean isEnabled(int position) {
        return position < this.items.size();
    }

    public void replaceItems(List<T> list) {
        // A null list makes addAll throw after clear has already emptied the adapter.
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }
}
