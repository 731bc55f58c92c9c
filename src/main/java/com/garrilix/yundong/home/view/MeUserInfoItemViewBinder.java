/*
 * Binds a HomeMeUserInfo item into a RecyclerView row that shows the avatar, nickname, ID, sign-in
 * time, coin count and money figures. It does this as a multitype ItemViewBinder. The binder
 * inflates one layout per holder. On each bind it copies the item's data into the holder's views
 * and caches the last coin count and withdrawal string on the holder, so the NumberTextView values
 * are reset only when they change. The callback given to the constructor is copied onto the holder
 * at every bind. The holder's click handler then routes taps to activities, to an EventBus post or
 * to that callback.
 */
package com.garrilix.yundong.home.view;

import android.app.AppOpsManager;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garrilix.yundong.Bean.HomeMeUserInfo;
import com.garrilix.yundong.Bean.HomeViewPageEvent;
import com.garrilix.yundong.R;
import com.garrilix.yundong.Ui.ProfitListActivity;
import com.garrilix.yundong.Ui.WithDrawActivity;
import com.garrilix.yundong.Utils.AppApplication;
import com.garrilix.yundong.View.NumberTextView;
import com.garrilix.yundong.View.RoundedImageView;
import com.garrilix.yundong.test.AppTestControlActivity;
import com.lechuan.midunovel.view.FoxWallView;

import unnamed.AdCallback2;
import unnamed.TimeGate;
import org.greenrobot.eventbus.EventBus;
import me.drakeet.multitype.ItemViewBinder;
import unnamed.BatteryChangePresenter;
import unnamed.FloatAdManager;
import unnamed.StatisticsManager;

public class MeUserInfoItemViewBinder extends ItemViewBinder<HomeMeUserInfo, MeUserInfoItemViewBinder.ViewHolder> {
    /**
     * Copied onto each holder at bind time; the holder calls its onComplete when the settings icon
     * is tapped.
     */
    public AdCallback2 mHomeMainListener;

    public NetworkStatsManager mNetworkStatsManager;

    /**
     * May be null, in which case bind never hands over the wall view.
     */
    public FloatAdManager mTaDobberPresenter;

    public MeUserInfoItemViewBinder(AdCallback2 homeMainListener, FloatAdManager taDobberPresenter) {
        mHomeMainListener = homeMainListener;
        mTaDobberPresenter = taDobberPresenter;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolder(inflater.inflate(R.layout.home_me_user_info_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HomeMeUserInfo item) {
        // Returns before touching any view, so a reused holder keeps what its previous bind put
        // there.
        if (item.getData() == null) {
            return;
        }

        Context context = holder.mUserSignTime.getContext();
        if (context == null) {
            return;
        }
        // mCoinCount starts at 0 on a fresh holder, so a first bind with gold 0 leaves the coin
        // view untouched; with gold 1250 it sets "1250".
        if (holder.mCoinCount != item.getData().getGold()) {

            holder.mMyCoin.setNumberString(item.getData().getGold() + "");
        }
        // Assigned on every bind so a recycled holder always points at this binder's callback.
        holder.mHomeMainListener = mHomeMainListener;
        holder.mCoinCount = item.getData().getGold();
        // The ID shown comes from the static session id, not from the item.
        holder.mUserCity.setText("ID：" + BatteryChangePresenter.sessionId);
        holder.mUserName.setText(item.getData().getNickname());
        holder.mUserSignTime.setText(context.getString(R.string.home_me_sign_in_time, item.getData().getRegTime()));
        holder.mEnableWithdrawalRmb.setText(item.getData().getMoney());
        holder.mTotalWithdrawalRmb.setPostfixString("元");
        // A null or empty withdraw string shows "0" and leaves mRmbCount as it was. For "12.5" the
        // first bind sets the view because mRmbCount is null, and a later bind with "12.5" skips
        // it.
        if (!TextUtils.isEmpty(item.getData().getWithdraw())) {
            if (!item.getData().getWithdraw().equals(holder.mRmbCount)) {
                holder.mTotalWithdrawalRmb.setNumberString(item.getData().getWithdraw());
            }
            holder.mRmbCount = item.getData().getWithdraw();
        }else{
            holder.mTotalWithdrawalRmb.setNumberString("0");
        }

        // Concatenating "" turns the recharge-time value into text for the step view.
        holder.mTotalStepCount.setText(item.getData().getRechargeTime() + "");

        // Glide scopes the load to the avatar view and puts the user-head image into it.
        Glide.with(holder.mUserAvatar).load(item.getData().getUserhead()).into(holder.mUserAvatar);


        // Both a non-null float manager and TimeGate's check must pass before the wall view is
        // handed over.
        if (mTaDobberPresenter != null&&TimeGate.canShowSixSecondDialogB()) {
            mTaDobberPresenter.onFloatViewReady(holder.mOxWallView);
        }
    }

    /**
     * Looks up its views once and serves as the click listener for four of them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public AdCallback2 mHomeMainListener;
        public RoundedImageView mUserAvatar;
        public TextView mUserCity;
        public TextView mUserName;
        public TextView mUserSignTime;
        public NumberTextView mMyCoin;
        public TextView mEnableWithdrawalRmb;
        public NumberTextView mTotalWithdrawalRmb;
        public NumberTextView mTotalStepCount;
        public TextView mCheckDetail;
        public TextView mWithdrawalBtn;
        public FoxWallView mOxWallView;
        public TextView mShare;
        public ImageView homeMeSetIv;

        /**
         * Last withdrawal string and coin count set on this holder, used by bind to skip unchanged
         * number updates.
         */
        public String mRmbCount;
        public int mCoinCount;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.mUserAvatar = itemView.findViewById(R.id.user_avatar);
            this.mUserCity = itemView.findViewById(R.id.city);
            this.mUserName = itemView.findViewById(R.id.user_name);
            this.mUserSignTime = itemView.findViewById(R.id.sign_in_time);
            this.mMyCoin = itemView.findViewById(R.id.my_coin);
            this.mEnableWithdrawalRmb = itemView.findViewById(R.id.money_rmb);
            this.mTotalWithdrawalRmb = itemView.findViewById(R.id.total_withdrawal);
            this.mTotalStepCount = itemView.findViewById(R.id.total_step);
            this.mCheckDetail = itemView.findViewById(R.id.check_coin);
            this.homeMeSetIv = itemView.findViewById(R.id.homeMeSetIv);
            this.mOxWallView = itemView.findViewById(R.id.TMAw1);
            // Only the settings icon, coin detail, withdraw button and share button get this
            // listener.
            this.homeMeSetIv.setOnClickListener(this);
            this.mCheckDetail.setOnClickListener(this);
            this.mWithdrawalBtn = itemView.findViewById(R.id.check_rmb);
            this.mWithdrawalBtn.setOnClickListener(this);
            this.mShare = itemView.findViewById(R.id.share_btn);
            this.mShare.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Without a context no activity can be started, so the tap is ignored.
            if (itemView == null || itemView.getContext() == null) {
                return;
            }
            Context context = itemView.getContext();
            if (id == R.id.check_coin) {
                context.startActivity(new Intent(context, ProfitListActivity.class));
                StatisticsManager.getInstance().onEvent(context, "count_into_jinbi");
            } else if (id == R.id.check_rmb) {
                context.startActivity(new Intent(context, WithDrawActivity.class));
                StatisticsManager.getInstance().onEvent(context, "count_into_withdraw");
            } else if (id == R.id.share_btn) {
                // In debug mode the share button opens the test control screen. Otherwise it posts
                // an event carrying HOME_MAIN_PAGE on the default EventBus.
                if (AppApplication.isDebugMode()) {
                    context.startActivity(new Intent(context, AppTestControlActivity.class));
                } else {
                    EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_MAIN_PAGE));
                }
            } else if (id == R.id.homeMeSetIv) {
                // The callback may be null when the binder was built without one.
                if (mHomeMainListener != null) {
                    mHomeMainListener.onComplete();
                }
            }
        }
    }

    // Usage-stats access is granted through AppOps from API 23 on
    private boolean hasPermissionToReadNetworkStats(Context mContext) {
        // Below API 23 it returns true without asking AppOps.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;
        AppOpsManager appOps = (AppOpsManager) mContext.getSystemService(Context.APP_OPS_SERVICE);

        // checkOpNoThrow reports a mode instead of throwing. Any mode other than MODE_ALLOWED,
        // including MODE_DEFAULT, makes the method return false.
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(), mContext.getPackageName());
        if (mode != AppOpsManager.MODE_ALLOWED) {
            return false;
        }

        return true;

    }


}
