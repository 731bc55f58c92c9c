/*
 * Binds one personal-centre feature entry to a row that shows its title, an optional notice badge
 * and an optional divider, and acts on taps on that row. onBindViewHolder copies the item's url,
 * text and notice into the holder, so the click listener set once per holder always acts on the
 * item bound last. A tap on a url that TaskNameParser reports as a virtual task is handled by task
 * name: the upgrade task posts an AppUpdateEvent or shows a toast, and any other task goes to
 * DispatchActivity. Any other url opens X5WebViewActivity.
 */
package com.garrilix.yundong.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrilix.yundong.Bean.AppUpdateEvent;
import com.garrilix.yundong.Bean.HomeMeFeatures;
import com.garrilix.yundong.R;
import com.garrilix.yundong.Ui.X5WebViewActivity;
import com.garrilix.yundong.dispatch.DispatchActivity;

import org.greenrobot.eventbus.EventBus;
import me.drakeet.multitype.ItemViewBinder;
import unnamed.TaskNameParser;
import unnamed.ToastUtils;

/**
 * 个人中心列表
 */
public class HomeMeFeatureItemViewBinder extends ItemViewBinder<HomeMeFeatures.DataBean.ListBean,
        HomeMeFeatureItemViewBinder.ViewHolder> {

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HomeMeFeatures.DataBean.ListBean item) {
        if (item == null) {
            return;
        }
        // Holders are reused across items, so these fields must be rewritten on every bind or
        // onClick would act on a previous item's url and title.
        holder.mUrl = item.getUrl();
        holder.mTitleName = item.getText();
        holder.mData = item.getNotice();

        holder.mTitle.setText(item.getText());
        // Both branches set hasUpdate because a reused holder may still carry the previous item's
        // value. An empty or null notice hides the badge with GONE, so it takes no space.
        if (!TextUtils.isEmpty(item.getNotice())) {
            holder.mUpdateTips.setText(item.getNotice());
            holder.mUpdateTips.setVisibility(View.VISIBLE);
            holder.hasUpdate = true;
        } else {
            holder.mUpdateTips.setVisibility(View.GONE);
            holder.hasUpdate = false;
        }

        // Both visibilities are set explicitly for the same reuse reason.
        if (item.isHideDivider()) {
            holder.mDivider.setVisibility(View.GONE);
        } else {
            holder.mDivider.setVisibility(View.VISIBLE);
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row itself, while passing parent
        // still applies the layout's params.
        return new ViewHolder(inflater.inflate(R.layout.home_me_feature_layout, parent, false));
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public boolean hasUpdate;
        public View mLayout;
        public TextView mTitle;
        public TextView mUpdateTips;
        public View mDivider;
        public String mTitleName;
        public String mData;
        public String mUrl;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mLayout = itemView.findViewById(R.id.lay);
            mTitle = itemView.findViewById(R.id.title);
            mDivider = itemView.findViewById(R.id.divider);
            mUpdateTips = itemView.findViewById(R.id.update_tips);
            // Only the lay view receives taps, not the whole itemView.
            mLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (this.itemView == null) {
                return;
            }
            Context context = itemView.getContext();
            if (context == null) {
                return;
            }
            if (TaskNameParser.isVirtualTask(mUrl)) {
                final String taskName = TaskNameParser.parseTaskName(mUrl);
                // The upgrade task is handled here, not dispatched. A non-empty notice at bind
                // time posts AppUpdateEvent(true) on the default EventBus; otherwise only a toast
                // is shown.
                if (("" + "appUpgrade").equals(taskName)) {
                    if (hasUpdate) {
                        EventBus.getDefault().post(new AppUpdateEvent(true));
                    } else {
                        ToastUtils.showToast("没有新版本");
                    }
                } else {
                    // The notice string goes along as the task's data; the concatenation always
                    // yields a String, so a null notice arrives as "null".
                    DispatchActivity.launch(context, taskName, "" + mData);
                }
            } else {
                Intent intent;
                intent = new Intent(context, X5WebViewActivity.class);
                // The url and title travel as extras under the keys "Url" and "Title".
                Bundle bundle = new Bundle();
                bundle.putString("Url", mUrl);
                bundle.putString("Title", mTitleName);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        }
    }
}
