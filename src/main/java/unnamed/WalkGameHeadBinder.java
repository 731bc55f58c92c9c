/*
 * Binds a WalkGameHeadBean into the header row of a multitype RecyclerView list: a step count, an
 * enrollment section with a live countdown and a status-dependent apply button, and a section for
 * the race in progress. The binder keeps state shared across binds: the last enrollment bean, the
 * countdown and button views of the holder it came with, one CountDownTimer and a finished flag.
 * onBindViewHolder fills the views and starts the timer, whose ticks go through
 * updateCountdownText. Clicks return to onClick, which navigates home or forwards to the
 * GameCenterPresenter or WalkGameListener. updateApplyButton needs onBindViewHolder to have
 * captured lookVideoTv first.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrilix.yundong.Bean.WalkGameConductBean;
import com.garrilix.yundong.Bean.WalkGameEnterBean;
import com.garrilix.yundong.Bean.WalkGameHeadBean;
import com.garrilix.yundong.R;
import com.garrilix.yundong.home.activity.HomeActivity;

import java.math.BigDecimal;
import me.drakeet.multitype.ItemViewBinder;

public class WalkGameHeadBinder extends ItemViewBinder<WalkGameHeadBean, WalkGameHeadBinder.WalkGameHeadViewHolder> implements View.OnClickListener {
    public String logTag = "WalkGameHeadViewBinder";
    public Activity activity;
    /**
     * Taken from the last holder bound with a non-null enrollment bean. The timer and
     * updateApplyButton write to these fields.
     */
    public TextView lookVideoTv, dayTv, hourTv, minuteTv, secondsTv;
    /**
     * Replaced on every bind, possibly with null. onClick and updateApplyButton act on whichever
     * bean was bound last.
     */
    public WalkGameEnterBean enterBean;
    public CountDownTimer countDownTimer;
    /**
     * True once the timer has been cancelled or has run out, and updateCountdownText ignores ticks
     * while it is set.
     */
    public boolean finished;
    public GameCenterPresenter callback;
    public WalkGameListener rewardCallback;

    public WalkGameHeadBinder(Activity activity, GameCenterPresenter callback, WalkGameListener rewardCallback) {
        this.activity = activity;
        this.callback = callback;
        this.rewardCallback = rewardCallback;
    }

    @NonNull
    @Override
    public WalkGameHeadBinder.WalkGameHeadViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.walk_game_head_view, viewGroup, false);
        return new WalkGameHeadBinder.WalkGameHeadViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull WalkGameHeadBinder.WalkGameHeadViewHolder holder, @NonNull WalkGameHeadBean item) {
        // Either bean may be null. Its section is then hidden and its views are left as they were.
        enterBean = item.getApply();
        WalkGameConductBean conductBean = item.getRace();
        holder.getEnterLayout().setVisibility(enterBean == null ? View.GONE : View.VISIBLE);
        holder.getConductLayout().setVisibility(conductBean == null ? View.GONE : View.VISIBLE);
        holder.getWalkCountTv().setText(activity.getString(R.string.walk_game_steps, item.getWalkCount()));
        // The binder listens to all four clickable views and tells them apart by view id in
        // onClick.
        holder.getBackLayout().setOnClickListener(this);
        holder.getRuleTv().setOnClickListener(this);
        holder.getInviteFriendTv().setOnClickListener(this);
        holder.getLookVideoTv().setOnClickListener(this);
        if (enterBean != null) {
            lookVideoTv = holder.getLookVideoTv();
            dayTv = holder.getDayTv();
            hourTv = holder.getHourTv();
            minuteTv = holder.getMinuteTv();
            secondsTv = holder.getSecondsTv();
            // The bean's day is treated as seconds since the epoch, hence the multiplication by
            // 1000 before formatting and before comparing with the clock.
            holder.getEnterDateTv().setText(activity.getString(R.string.walk_game_day_next, DateFormatUtils.formatTime(enterBean.getDay() * 1000L, DateFormatUtils.datePattern)));
            holder.getEnterContentTv().setText(Html.fromHtml(activity.getString(R.string.walk_game_apply_content, formatGold(enterBean.getTotal_gold()), enterBean.getNeed_step(),
                    enterBean.getApply_num(), enterBean.getNeed_gold(), enterBean.getNeed_gold(), enterBean.getApply_num())));
            // Runs after lookVideoTv is captured above, since updateApplyButton styles that field.
            updateApplyButton(enterBean.getIs_apply());
            // A day 90 seconds ahead gives a gap near 90000 ms and a running countdown. A day
            // already passed shows 00 in all four fields and starts no timer.
            long timeGap = enterBean.getDay() * 1000L - System.currentTimeMillis();
            if (timeGap > 0) {
                startCountdown(timeGap);
            } else {
                dayTv.setText("00");
                hourTv.setText("00");
                minuteTv.setText("00");
                secondsTv.setText("00");
            }
        }
        if (conductBean != null) {
            holder.getConductDateTv().setText(activity.getString(R.string.walk_game_day_current, DateFormatUtils.formatTime(conductBean.getDay() * 1000L, DateFormatUtils.datePattern)));
            holder.getConductCompleteTv().setText(Html.fromHtml(activity.getString(R.string.walk_game_conduct_complete, conductBean.getFinish_num())));
            holder.getConductGainTv().setText(Html.fromHtml(activity.getString(R.string.walk_game_conduct_gain, conductBean.getExpect_income())));
            holder.getConductJoinTv().setText(Html.fromHtml(activity.getString(R.string.walk_game_conduct_join, conductBean.getApply_num())));
            holder.getConductGoldTv().setText(Html.fromHtml(activity.getString(R.string.walk_game_conduct_gold, formatGold(conductBean.getTotal_gold()))));
            // An is_apply of 0 selects the not-applied text, and any other value selects the
            // applied text.
            holder.getConductApplyTv().setText(activity.getString(conductBean.getIs_apply() == 0 ? R.string.walk_game_conduct_apply_no : R.string.walk_game_conduct_apply));
        }
    }

    public final void startCountdown(long timeGap) {
        // Zero is skipped. The existing timer is cancelled first so the binder holds one timer at
        // a time, and finished is reset afterwards because cancelCountdown sets it.
        if (timeGap == 0)
            return;
        cancelCountdown();
        finished = false;
        // Ticks once per second. onFinish only cancels, so the fields keep whatever the last tick
        // wrote.
        countDownTimer = new CountDownTimer(timeGap, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                updateCountdownText(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                cancelCountdown();
            }
        };
        countDownTimer.start();
    }

    /**
     * Can be called repeatedly; once the timer is gone, a further call only sets finished.
     */
    public void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        finished = true;
    }

    public final void updateCountdownText(long millisUntilFinished) {
        // A non-positive value stops the timer and, through the finished flag, skips the update
        // below.
        if (millisUntilFinished <= 0) {
            cancelCountdown();
        }
        if (finished) {
            return;
        }
        LogUtils.logDebug(logTag, "millisUntilFinished：" + millisUntilFinished);
        // For example, 93,784,000 ms gives 93784 s, shown as day 01, hour 02, minute 03, second
        // 04. Hours wrap at 24, and day counts of 10 or more are shown without padding.
        long showSecond = millisUntilFinished / 1000;
        // 秒数
        String seconds = (showSecond % 60) < 10 ? ("0" + (showSecond % 60)) : (showSecond % 60 + "");
        // 分数
        String minute = ((showSecond / 60) % 60) < 10 ? "0" + ((showSecond / 60) % 60) : ((showSecond / 60) % 60 + "");
        // 小时数
        String hour = ((showSecond / 60) / 60) % 24 < 10 ? "0" + ((showSecond / 60) / 60) % 24 : ((showSecond / 60) / 60) % 24 + "";
        // 天数
        String day = (((showSecond / 60) / 60) / 24) < 10 ? "0" + (((showSecond / 60) / 60) / 24) : (((showSecond / 60) / 60) / 24 + "");
        dayTv.setText(day);
        hourTv.setText(hour);
        minuteTv.setText(minute);
        secondsTv.setText(seconds);
    }

    public final void updateApplyButton(int is_apply) {
        // Stores the new status in the bean before styling, so onClick later sees it. Does nothing
        // when no enrollment bean has been bound.
        if (enterBean != null) {
            enterBean.setIs_apply(is_apply);
            // Status 0 gets a green 12sp "watch video to qualify" button and 1 a gray "signed up"
            // button. Status 3 gets an orange "sign up now" button, and every other value the gray
            // "sign-up closed" state.
            if (enterBean.getIs_apply() == 0) {
                lookVideoTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                lookVideoTv.setText("看视频获得资格");
                lookVideoTv.setBackground(activity.getResources().getDrawable(R.drawable.bg_shape_walk_green_fill));
            } else if (enterBean.getIs_apply() == 1) {
                lookVideoTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                lookVideoTv.setText("报名成功");
                lookVideoTv.setBackground(activity.getResources().getDrawable(R.drawable.bg_shape_walk_gray_fill));
            } else if (enterBean.getIs_apply() == 3) {
                lookVideoTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                lookVideoTv.setText("立即报名");
                lookVideoTv.setBackground(activity.getResources().getDrawable(R.drawable.bg_shape_walk_orange_fill));
            } else {
                lookVideoTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                lookVideoTv.setText("报名结束");
                lookVideoTv.setBackground(activity.getResources().getDrawable(R.drawable.bg_shape_walk_gray_fill));
            }
        }
    }

    /*
    转换金币 63,330 ，显示为 6.3万
             63,3300 ，显示为 63.3万
            一万是一个分界值，一亿也是分解值，不足一万显示金币数(无单位)
     */
    public final String formatGold(double gold) {
        BigDecimal result;
        StringBuilder desc = new StringBuilder();
        String unit = "";
        String formatGold = "";
        BigDecimal unit1 = new BigDecimal("10000");
        BigDecimal unit2 = new BigDecimal("100000000");
        // new BigDecimal(double) keeps the double's exact binary value, so 12.05 becomes
        // 12.0500000000000007… and later prints as 12. NaN or infinity throws
        // NumberFormatException.
        BigDecimal currencyGold = new BigDecimal(gold);
        if (currencyGold.compareTo(unit1) < 0) {
            result = currencyGold;
            formatGold = result.toString();
            unit = "";
        } else if ((currencyGold.compareTo(unit1) == 0 && currencyGold.compareTo(unit1) == 1) ||
                (currencyGold.compareTo(unit2) == -1 ? true : false)) {
            // Dividing by a power of ten always terminates, so divide() does not throw here; 63330
            // / 10000 gives 6.333.
            result = currencyGold.divide(unit1);
            formatGold = result.toString();
            unit = "万";
        } else if ((currencyGold.compareTo(unit2) == 0 ? true : (currencyGold.compareTo(unit2) == 1 ? true : false))) {
            result = currencyGold.divide(unit2);
            formatGold = result.toString();
            unit = "亿";
        }
        // Keeps at most one decimal by cutting the string, not rounding. So 6.333 gives 6.3万,
        // 69999 gives 6.9万, 60500 (6.05) gives 6万 because a zero first decimal drops the fraction,
        // and 150000000 gives 1.5亿.
        if (!"".equals(formatGold)) {
            int dot = formatGold.indexOf(".");
            if (dot == -1) {
                desc.append(formatGold).append(unit);
            } else {
                if (!formatGold.substring(dot + 1, dot + 2).equals("0")) {
                    desc.append(formatGold.substring(0, dot + 2)).append(unit);
                } else {
                    desc.append(formatGold.substring(0, dot)).append(unit);
                }
            }
        }
        return desc.length() == 0 ? "0" : desc.toString();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens HomeActivity with a fade transition and closes the current activity.
            case R.id.back:
                if (activity != null) {
                    Intent intent = new Intent(activity, HomeActivity.class);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.anim_fade_in,
                            R.anim.anim_fade_out);
                    activity.finish();
                }
                break;
            case R.id.inviteFriendTv:
                // Assumes the presenter given to the constructor is non-null, here and in the
                // status 3 case below.
                callback.requestSignInWithFlag();
                break;
            case R.id.ruleTv:
                if (rewardCallback != null) {
                    rewardCallback.onReset();
                }
                break;
            case R.id.lookVideoTv:
                // Status 0 hands the bound bean to the listener and status 3 asks the presenter to
                // sign up. Any other status, or no bound bean, does nothing.
                if (enterBean != null && enterBean.getIs_apply() == 0
                        && rewardCallback != null) {
                    rewardCallback.onEnterResult(enterBean);
                } else if (enterBean != null && enterBean.getIs_apply() == 3) {
                    callback.requestSign();
                }
                break;
        }
    }

    /**
     * Looks up every child view once at creation. The binder reads them through the getters, where
     * the day, hour, minute and seconds getters return the countdown fields.
     */
    static class WalkGameHeadViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout backLayout, enterLayout;
        public TextView walkCountTv, ruleTv, enterDateTv, enterContentTv, countdownDayTv, countdownHourTv,
                countdownMinuteTv, countdownSecondsTv, lookVideoTv, inviteFriendTv, conductDateTv,
                conductCompleteTv, conductGainTv, conductJoinTv, conductGoldTv, conductApplyTv;
        public RelativeLayout conductLayout;

        public WalkGameHeadViewHolder(View itemView) {
            super(itemView);
            backLayout = itemView.findViewById(R.id.back);
            walkCountTv = itemView.findViewById(R.id.walkCountTv);

            ruleTv = itemView.findViewById(R.id.ruleTv);
            enterLayout = itemView.findViewById(R.id.walkGameEnterLayout);
            enterDateTv = itemView.findViewById(R.id.walkGameEnterDateTv);
            enterContentTv = itemView.findViewById(R.id.walkGameEnterContentTv);
            countdownDayTv = itemView.findViewById(R.id.countdownDayTv);
            countdownHourTv = itemView.findViewById(R.id.countdownHourTv);
            countdownMinuteTv = itemView.findViewById(R.id.countdownMinuteTv);
            countdownSecondsTv = itemView.findViewById(R.id.countdownSecondsTv);
            lookVideoTv = itemView.findViewById(R.id.lookVideoTv);

            inviteFriendTv = itemView.findViewById(R.id.inviteFriendTv);
            conductLayout = itemView.findViewById(R.id.walkGameConductLayout);
            conductDateTv = itemView.findViewById(R.id.walkGameConductDateTv);
            conductCompleteTv = itemView.findViewById(R.id.walkGameConductCompleteTv);
            conductGainTv = itemView.findViewById(R.id.walkGameConductGainTv);
            conductJoinTv = itemView.findViewById(R.id.walkGameConductJoinTv);
            conductGoldTv = itemView.findViewById(R.id.walkGameConductGoldTv);
            conductApplyTv = itemView.findViewById(R.id.walkGameConductApplyTv);
        }

        public LinearLayout getEnterLayout() {
            return enterLayout;
        }

        public RelativeLayout getConductLayout() {
            return conductLayout;
        }

        public TextView getDayTv() {
            return countdownDayTv;
        }

        public TextView getHourTv() {
            return countdownHourTv;
        }

        public TextView getMinuteTv() {
            return countdownMinuteTv;
        }

        public TextView getSecondsTv() {
            return countdownSecondsTv;
        }

        public TextView getEnterDateTv() {
            return enterDateTv;
        }

        public TextView getEnterContentTv() {
            return enterContentTv;
        }

        public TextView getConductDateTv() {
            return conductDateTv;
        }

        public TextView getConductCompleteTv() {
            return conductCompleteTv;
        }

        public TextView getConductGainTv() {
            return conductGainTv;
        }

        public TextView getConductJoinTv() {
            return conductJoinTv;
        }

        public TextView getConductGoldTv() {
            return conductGoldTv;
        }

        public TextView getConductApplyTv() {
            return conductApplyTv;
        }

        public TextView getWalkCountTv() {
            return walkCountTv;
        }

        public LinearLayout getBackLayout() {
            return backLayout;
        }

        public TextView getRuleTv() {
            return ruleTv;
        }

        public TextView getInviteFriendTv() {
            return inviteFriendTv;
        }

        public TextView getLookVideoTv() {
            return lookVideoTv;
        }
    }
}
