/*
 * Binds withdrawal amount rules to list rows, and each row has two alternative layouts. A rule
 * whose is_nuser value is the string 1 uses the new layout; any other rule uses the old one. Both
 * branches set the visibility of both layouts, so a reused row never shows the layout of its
 * previous item.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrilix.yundong.Bean.WithdrawNoteRulesBean;
import com.garrilix.yundong.R;
import com.garrilix.yundong.Ui.WithDrawActivity;

import java.util.List;

public class WithdrawRuleAdapter extends ItemListAdapter<WithdrawNoteRulesBean> {
    public final WithDrawActivity activity;

    public WithdrawRuleAdapter(WithDrawActivity activity, Context context, int layoutResId, List<WithdrawNoteRulesBean> datas) {
        super(context, layoutResId, datas);
        this.activity = activity;
    }

    @Override
    public void bindItem(ViewHolder helper, WithdrawNoteRulesBean item, int position) {
        // With a null holder or item, the row keeps whatever it showed before.
        if (helper == null || item == null)
            return;
        FrameLayout itemView = helper.getView(R.id.itemView);
        RelativeLayout newLay = helper.getView(R.id.newLay);
        RelativeLayout newValueLay = helper.getView(R.id.newValueLay);
        TextView newValueTv = helper.getView(R.id.newValueTv);

        RelativeLayout oldLay = helper.getView(R.id.oldLay);
        TextView oldValueTv = helper.getView(R.id.oldValueTv);
        ImageView oldValueTipsIv = helper.getView(R.id.oldValueTipsIv);
        // The literal is compared first, so a null is_nuser goes to the old layout instead of
        // throwing.
        if ("1".equals(item.getIs_nuser())) {
            newValueTv.setText(item.getMoney() + "元");

            // An enabled rule gets a gray background and main-color text whatever its selection
            // is. For any other rule, the selected state of the value layout and its text follows
            // isSelect.
            if (item.isEnabled()) {
                newValueLay.setBackground(activity.getDrawable(R.drawable.tx_gray));
                newValueTv.setTextColor(activity.getResources().getColor(R.color.mainColor));
            } else {
                newValueLay.setSelected(item.isSelect());
                newValueTv.setSelected(item.isSelect());
            }
            newLay.setVisibility(View.VISIBLE);
            oldLay.setVisibility(View.GONE);
        } else {
            // In the old layout only the text view takes the selected state; its amount gets the
            // same yuan suffix as in the new layout.
            oldValueTv.setSelected(item.isSelect());
            oldValueTv.setText(item.getMoney() + "元");
            oldLay.setVisibility(View.VISIBLE);
            newLay.setVisibility(View.GONE);

        }
    }
}
