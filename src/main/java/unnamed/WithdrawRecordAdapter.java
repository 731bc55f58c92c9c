/*
 * List adapter that renders withdrawal records into rows inflated from R.layout.txjl_list_item.
 * The nickname is read once from PrefsKeyValueStore under "myname" when the adapter is built, so a
 * later change shows only in a new adapter. Each row shows that nickname with the record's gold,
 * money, pay time and status. Rows are reused through a ViewHolder stored as the view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garrilix.yundong.Bean.CzjlInfo;
import com.garrilix.yundong.R;

import java.util.List;

public class WithdrawRecordAdapter extends BaseAdapter {

    public LayoutInflater inflater;
    public List<CzjlInfo> records;
    public Context context;
    /**
     * A single holder field reused across getView calls; it only points at the row currently being
     * bound.
     */
    public ViewHolder holder = null;
    public PrefsKeyValueStore sharedPrefs;
    public String nickname;

    public WithdrawRecordAdapter(Context context, List<CzjlInfo> records) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.records = records;
        sharedPrefs = PrefsKeyValueStore.getInstance(context);
        nickname = sharedPrefs.getString("myname", new String[]{""});
    }

    @Override
    public int getCount() {
        // A null record list shows no rows.
        if (records != null) {
            return records.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the record, so getItem callers receive an
        // Integer.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with a null parent, so the item root's layout_* attributes are not applied
            // against a parent.
            convertView = inflater.inflate(R.layout.txjl_list_item, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.tx_name);
            holder.adNameView = (TextView) convertView.findViewById(R.id.ad_name);
            holder.timeView = (TextView) convertView.findViewById(R.id.time);
            holder.goldView = (TextView) convertView.findViewById(R.id.gold);
            holder.statusView = (TextView) convertView.findViewById(R.id.status);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final CzjlInfo czjlInfo = records.get(position);
        // A null record leaves a reused row showing the text it held before.
        if (czjlInfo != null) {

            holder.nameView.setText("提现昵称：" + nickname);
            holder.goldView.setText("扣除金币：" + czjlInfo.getGold());
            holder.adNameView.setText("提现金额：" + czjlInfo.getMoney() + "元");
            holder.timeView.setText("提现时间：" + czjlInfo.getPayTime());
            holder.statusView.setText("提现状态：" + czjlInfo.getStatus());
        }
        return convertView;
    }

    private class ViewHolder {
        public TextView nameView;
        public TextView adNameView;
        public TextView timeView;
        public TextView goldView;
        public TextView statusView;
    }
}
