/*
 * Binds each finished walk-game entry to a list row: the day, the completion count, the formatted
 * total gold, and an apply label whose color, icon and text depend on whether the user's own gold
 * is positive. onCreateViewHolder inflates the row, and the holder looks up its four text views
 * once. onBindViewHolder fills those views on every bind. formatGold shortens large amounts to
 * ten-thousand or hundred-million units with at most one decimal digit.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrilix.yundong.Bean.WalkGameEndBean;
import com.garrilix.yundong.R;

import java.math.BigDecimal;
import me.drakeet.multitype.ItemViewBinder;

/**
 * Describe: 活动结束adater
 */
public class WalkGameEndAdapter extends ItemViewBinder<WalkGameEndBean, WalkGameEndAdapter.WalkGameEndHolder> {
    public final Activity activity;
    public final GameCenterPresenter gameHelper;
    public final WalkGameListener goldFormatter;

    public WalkGameEndAdapter(Activity activity, GameCenterPresenter gameHelper, WalkGameListener goldFormatter) {

        this.activity = activity;
        this.gameHelper = gameHelper;
        this.goldFormatter = goldFormatter;
    }

    @Override
    public void onBindViewHolder(@NonNull final WalkGameEndHolder holder, @NonNull WalkGameEndBean item) {
        // getDay is multiplied by 1000L for the millisecond-based formatter, and the long
        // multiplier makes the product a long.
        WalkGameEndHolder.dateView(holder).setText(activity.getString(R.string.walk_game_day_before, DateFormatUtils.formatTime(item.getDay() * 1000L, DateFormatUtils.datePattern)));
        String finishNum = activity.getString(R.string.walk_game_end_complete, item.getFinish_num());
        // The string resources go through Html.fromHtml, so markup in them is rendered rather than
        // shown as text.
        WalkGameEndHolder.completeView(holder).setText(Html.fromHtml(finishNum));
        /*如果没有上账，金额不红色，文字内容不一样
         * 是否上账： item.getUser_gold() > 0
         * */
        String totalGold = activity.getString(R.string.walk_game_end_gold, formatGold(item.getTotal_gold()));
        WalkGameEndHolder.goldView(holder).setText(Html.fromHtml(totalGold));
        // Both branches set the label's color, icon and text, because a recycled holder keeps
        // whatever the previous item set.
        if (item.getUser_gold() > 0) {
            WalkGameEndHolder.applyView(holder).setTextColor(activity.getResources().getColor(R.color.walk_game_red));
            Drawable icon = activity.getResources().getDrawable(R.drawable.walk_game_hb);
            WalkGameEndHolder.applyView(holder).setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
            WalkGameEndHolder.applyView(holder).setText(activity.getString(R.string.walk_game_end_apply));
        } else {
            WalkGameEndHolder.applyView(holder).setTextColor(activity.getResources().getColor(R.color.walk_game_black));
            WalkGameEndHolder.applyView(holder).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            WalkGameEndHolder.applyView(holder).setText(activity.getString(R.string.walk_game_end_apply_no));
        }
    }


    @NonNull
    @Override
    public WalkGameEndHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflates with attachToRoot false so the RecyclerView adds the row itself, while parent
        // still supplies the layout params.
        View root = inflater.inflate(R.layout.item_walk_game_end, parent, false);
        return new WalkGameEndHolder(root);
    }

    /**
     * Works on an exact BigDecimal of the double. Below 10000 the value is kept as is. Below
     * 100000000 it is divided by 10000 with the 万 suffix. Anything larger is divided by 100000000
     * with the 亿 suffix. Exactly 10000 falls in the second case.
     */
    public final String formatGold(double gold) {
        StringBuilder goldStr = new StringBuilder();
        BigDecimal decimal = new BigDecimal("10000");
        BigDecimal bigDcimal = new BigDecimal("100000000");
        BigDecimal value = new BigDecimal(gold);

        String number = "";
        String content = "";

        if (value.compareTo(decimal) < 0) {//小于10000
            number = value.toString();
            content = "";
        } else if (value.compareTo(decimal) == 0
                && value.compareTo(decimal) == 1
                || value.compareTo(bigDcimal) == -1) {//小于1亿
            number = value.divide(decimal).toString();
            content = "万";
        } else if (value.compareTo(bigDcimal) == 0
                || value.compareTo(bigDcimal) == 1) {//大于等于一亿
            number = value.divide(bigDcimal).toString();
            content = "亿";
        }
        // Keeps one digit after the point, truncated rather than rounded, and drops the fraction
        // when that digit is 0: 12345 becomes 1.2345 and then 1.2万, 10050 becomes 1.005 and then
        // 1万, and 250000000 becomes 2.5亿.
        if (!"".equals(number)) {
            int i = number.indexOf(".");
            if (i == -1) {
                goldStr.append(number).append(content);
            } else {
                String num = number.substring(i + 1, i + 2);
                if (!num.equals("0")) {
                    goldStr.append(number, 0, i + 1 + 1).append(content);
                } else {
                    goldStr.append(number, 0, i).append(content);
                }
            }
        }
        if (goldStr.length() == 0) {
            return "0";
        }
        return goldStr.toString();
    }

    static class WalkGameEndHolder extends RecyclerView.ViewHolder {
        public TextView dateView;
        public TextView completeView;
        public TextView goldView;
        public TextView applyView;

        /**
         * Looks up the four text views once per holder, so binding does not search the row each
         * time.
         */
        public WalkGameEndHolder(View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.walkGameEndDateTv);
            completeView = itemView.findViewById(R.id.walkGameEndCompleteTv);
            goldView = itemView.findViewById(R.id.walkGameEndGoldTv);
            applyView = itemView.findViewById(R.id.walkGameEndApplyTv);
        }

        public static TextView dateView(@NonNull WalkGameEndHolder host) {
            return host.dateView;
        }

        public static TextView completeView(@NonNull WalkGameEndHolder host) {
            return host.completeView;
        }

        public static TextView goldView(@NonNull WalkGameEndHolder host) {
            return host.goldView;
        }

        public static TextView applyView(@NonNull WalkGameEndHolder host) {
            return host.applyView;
        }
    }
}
