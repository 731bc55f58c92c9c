/*
 * Adapts a list of FriendInfo records to list rows, each showing a name, an amount prefixed with
 * "+", a creation time and an avatar loaded with Glide. Rows are recycled: a row is inflated only
 * when the list passes no convertView, and its views are cached in a ViewHolder stored as the
 * row's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garrilix.yundong.Bean.FriendInfo;
import com.garrilix.yundong.R;

import java.util.List;

/**
 * 好友列表适配器
 *
 */
public class FriendListAdapter extends BaseAdapter {

    /**
     * Held as given, not copied; a null list gives a count of zero.
     */
    public List<FriendInfo> friends;
    /**
     * Shared field overwritten by every getView call, so it only holds the holder of the row
     * currently being bound.
     */
    public ViewHolder viewHolder = null;

    public Context context;
    public LayoutInflater inflater;

    public FriendListAdapter(Context c, List<FriendInfo> nameList2) {
        this.context = c;
        inflater = LayoutInflater.from(c);
        friends = nameList2;
    }

    private class ViewHolder {
        public TextView typeText;// 类型
        public TextView timeText;// 时间
        public TextView numText;// 数额
        public ImageView headImage;//头像
    }

    @Override
    public int getCount() {
        return friends != null ? friends.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the FriendInfo at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated without a parent, so the layout params of the row's root are not applied
            // against the list.
            convertView = inflater.inflate(R.layout.mentor_data_list_item, null);
            viewHolder.typeText = (TextView) convertView.findViewById(R.id.coin_type);
            viewHolder.timeText = (TextView) convertView.findViewById(R.id.coin_time);
            viewHolder.numText = (TextView) convertView.findViewById(R.id.coin_num);
            viewHolder.headImage = (ImageView) convertView.findViewById(R.id.my_head);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        FriendInfo mInvite = friends.get(position);
        // A null entry leaves the recycled row's previous texts and image in place.
        if (mInvite != null) {
            viewHolder.typeText.setText(mInvite.getCountName());
            viewHolder.numText.setText("+" + mInvite.getMoney());
            viewHolder.timeText.setText(mInvite.getCreateTime());
            Glide.with(context).load(mInvite.getHeadUrl()).into(viewHolder.headImage);
        }
        return convertView;
    }
}
