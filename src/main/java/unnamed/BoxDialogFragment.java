/*
 * A dialog fragment showing the gold of one opened box. showDialog stores the BoxBean and uses the
 * tag as moduleType before showing; onViewReady then fills the title and amount from it. A plain
 * show() leaves the bean null, which onViewReady replaces with an empty box of 0 gold.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrilix.yundong.Bean.BoxBean;
import com.garrilix.yundong.R;

/**
 * Shows the gold of an opened treasure box (circle lottery and guess big or small). The server has
 * already credited it when the box opened, so both buttons only close the dialog.
 */
public class BoxDialogFragment extends RewardAdDialogFragment implements View.OnClickListener {
    /**
     * Indexed by the bean's box value 0..3; any other value gives an empty name.
     */
    public static final String[] BOX_NAMES = {"木", "银", "金", "钻石"};
    public BoxBean boxBean;

    public static BoxDialogFragment newInstance() {
        BoxDialogFragment dialog = new BoxDialogFragment();
        // An empty Bundle is set so getArguments never returns null here.
        dialog.setArguments(new Bundle());
        return dialog;
    }

    public void showDialog(FragmentManager fm, String tag, BoxBean boxBean) {
        this.boxBean = boxBean;
        moduleType = tag;
        super.show(fm, tag);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_gold_base;
    }

    @Override
    public void onViewReady(View view) {
        logTag = "BoxDialogFragment";
        // The bean is a plain field, so it is also lost when the system recreates the fragment; an
        // empty box is shown then.
        if (boxBean == null) {
            boxBean = new BoxBean(0, 0, "");
        }
        TextView title = view.findViewById(R.id.coin_title);
        TextView gold = view.findViewById(R.id.coin_tv);
        TextView getButton = view.findViewById(R.id.get_btn);
        ImageView close = view.findViewById(R.id.dialog_close);
        // The double-reward button of the shared gold layout is hidden; this dialog only offers
        // the plain claim.
        view.findViewById(R.id.click_double_btn).setVisibility(View.GONE);
        int box = boxBean.getBox();
        String name = box >= 0 && box < BOX_NAMES.length ? BOX_NAMES[box] : "";
        title.setText("恭喜打开" + name + "宝箱");
        gold.setText("+" + boxBean.getGold());
        getButton.setText("立即领取");
        getButton.setOnClickListener(this);
        close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One handler for both views, so it ignores which one was clicked.
        closeAd(true);
    }
}
