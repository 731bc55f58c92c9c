/*
 * Shows CountInfo entries in a list, each with its name, creation time and money amount; amounts
 * that NumberParser reads as zero or more get a "+" prefix. Rows are reused through a ViewHolder
 * stored as the view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garrilix.yundong.Bean.CountInfo;
import com.garrilix.yundong.R;

import java.util.List;

public class CountListAdapter extends BaseAdapter {
    public Context context;
    public LayoutInflater inflater;
    public List<CountInfo> items;

    /**
     * A single shared field that each getView call overwrites, so it only refers to the row
     * currently being bound.
     */
    public CountListAdapter.ViewHolder holder = null;

    public CountListAdapter(Context context, List<CountInfo> itemData) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        items = itemData;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position rather than the CountInfo, so callers must read items themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            holder = new CountListAdapter.ViewHolder();
            // Inflated with a null parent, so the layout parameters of the row's root are not
            // applied.
            view = inflater.inflate(R.layout.count_list_item, null);
            holder.typeText = ((TextView) view.findViewById(R.id.coin_type));
            holder.timeText = ((TextView) view.findViewById(R.id.coin_time));
            holder.numText = ((TextView) view.findViewById(R.id.coin_num));

            view.setTag(holder);
        } else {
            // Expects a reused view created by this adapter, carrying the ViewHolder tag.
            holder = ((CountListAdapter.ViewHolder) view.getTag());
        }

        CountInfo itemObj = items.get(position);
        if (itemObj != null) {
            holder.typeText.setText(itemObj.getCountName());
            // For example, "-5" is shown as is, while "5" becomes "+5" and "0" becomes "+0".
            if (NumberParser.parse(itemObj.getMoney()) < 0) {
                holder.numText.setText(itemObj.getMoney());
            } else {
                holder.numText.setText("+" + itemObj.getMoney());
            }

            // When the item is null, none of the texts are set, so a reused row keeps the texts of
            // its previous item.
            holder.timeText.setText(itemObj.getCreateTime());
        }

        return view;
    }

    private class ViewHolder {
        public TextView typeText;
        public TextView timeText;
        public TextView numText;

    }
}
