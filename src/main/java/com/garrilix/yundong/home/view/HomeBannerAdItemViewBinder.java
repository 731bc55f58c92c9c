/*
 * Binds a HomeBannerInfo item in a MultiType list to an auto-scrolling image banner.
 * onBindViewHolder collects each entry's photo for the banner and copies the entries into the
 * holder in the same order, so a banner position maps back to its entry. On click, a URL
 * recognised as a virtual task is dispatched through DispatchActivity; anything else opens
 * X5WebViewActivity with that URL and an empty title.
 */
package com.garrilix.yundong.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrilix.yundong.Bean.HomeBannerInfo;
import com.garrilix.yundong.R;
import com.garrilix.yundong.Ui.X5WebViewActivity;
import com.garrilix.yundong.dispatch.DispatchActivity;
import com.garrilix.yundong.glide.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.LogUtils;
import unnamed.TaskNameParser;
import me.drakeet.multitype.ItemViewBinder;

public class HomeBannerAdItemViewBinder extends ItemViewBinder<HomeBannerInfo, HomeBannerAdItemViewBinder.ViewHolder> {


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final HomeBannerInfo item) {
        // When the item or its list is missing, the holder keeps whatever banner it showed before.
        if (item != null && item.getData() != null && item.getData().getList() != null) {
            List<String> imageList = new ArrayList<>();
            // The entry list is cleared and refilled in the same pass as the image list, keeping
            // index i of both in step for OnBannerClick.
            holder.mBannerList.clear();
            for (int i = 0; i < item.getData().getList().size(); i++) {
                imageList.add(item.getData().getList().get(i).getPhoto());
            }
            holder.mBanner.update(imageList);
            holder.mBannerList.addAll(item.getData().getList());
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.home_banner_ad_layout, parent, false));
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements OnBannerListener {
        public List<String> images = new ArrayList<>();
        public Banner mBanner;
        public List<HomeBannerInfo.DataBean.ListBean> mBannerList = new ArrayList<>();

        /**
         * The banner is set up once per holder, with a 3000ms delay and an initially empty image
         * list; each bind replaces the images through update.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mBanner = itemView.findViewById(R.id.banner);
            mBanner.setImageLoader(new GlideImageLoader());
            mBanner.setImages(images);
            mBanner.setDelayTime(3000);
            mBanner.setOnBannerListener(this);
            mBanner.start();

        }

        @Override
        public void OnBannerClick(int position) {
            // Positions are checked against the stored entries, so a click before any bind, or on
            // a stale index, does nothing.
            if (position < 0 || position >= mBannerList.size())
                return;

            LogUtils.logDebug("OnBannerClick", "position = " + position);

            View itemView = this.itemView;
            if (itemView == null) {
                return;
            }

            Context context = itemView.getContext();
            if (context == null) {
                return;
            }
            String taskName = mBannerList.get(position).getUrl();
            if (TaskNameParser.isVirtualTask(taskName)) {
                DispatchActivity.launch(context, TaskNameParser.parseTaskName(taskName), "");
            } else {
                Intent intent = new Intent(context, X5WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("Url", taskName);
                bundle.putString("Title", "");
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        }
    }
}
