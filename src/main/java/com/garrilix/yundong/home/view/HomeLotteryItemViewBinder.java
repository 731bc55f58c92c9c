/*
 * Binds HomeLotteryTask items for the multitype adapter. The holder inflates the image-task row
 * and owns the click, while binding only loads the picture. A tap opens CircleLotteryActivity
 * whatever item is bound, because the listener is set once per holder and reads nothing from the
 * item.
 */
package com.garrilix.yundong.home.view;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.garrilix.yundong.Bean.HomeLotteryTask;
import com.garrilix.yundong.R;
import com.garrilix.yundong.View.RoundedImageView;
import com.garrilix.yundong.lottery.activity.CircleLotteryActivity;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Binds the lottery entry row of the task list: its picture, and a tap opens the lottery.
 */
public class HomeLotteryItemViewBinder extends ItemViewBinder<HomeLotteryTask, HomeLotteryItemViewBinder.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.home_image_task_item_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HomeLotteryTask item) {
        // With no data or an empty URL nothing is loaded, so a recycled row keeps the image it
        // showed before.
        if (item.getData() == null || TextUtils.isEmpty(item.getData().getUrl())) {
            return;
        }
        // Glide ties the request to the view and replaces any earlier load into the same
        // ImageView.
        Glide.with(holder.cover).load(item.getData().getUrl()).into(holder.cover);
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public RoundedImageView cover;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.cover);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Context context = itemView.getContext();
            context.startActivity(new Intent(context, CircleLotteryActivity.class));
        }
    }
}
