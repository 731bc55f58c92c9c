/*
 * Shows a home row of task images from one HomeImageTask. A single image fills the row and is
 * clickable, while two or more are handed to a nested RecyclerView backed by HomeImageAdapter.
 * onBindViewHolder picks the mode and stores the single URL and the isSingle flag on the
 * ViewHolder. The holder's onClick reads them and sends virtual task URLs to lottery or game
 * screens or to DispatchActivity, and other URLs to the web view. In grid mode the row's own click
 * handler does nothing.
 */
package com.garrilix.yundong.home.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.garrilix.yundong.Bean.HomeImageTask;
import com.garrilix.yundong.R;
import com.garrilix.yundong.Ui.X5WebViewActivity;
import com.garrilix.yundong.View.RoundedImageView;
import com.garrilix.yundong.base.XGridLayoutManager;
import com.garrilix.yundong.dispatch.DispatchActivity;
import com.garrilix.yundong.lottery.activity.GuessIdiomActivity;
import com.garrilix.yundong.lottery.activity.GuessSizeActivity;
import com.garrilix.yundong.lottery.activity.LuckyFlopActivity;
import com.garrilix.yundong.lottery.activity.SquareLotteryActivity;

import java.util.List;

import unnamed.HomeImageAdapter;
import unnamed.LogUtils;
import unnamed.TaskNameParser;
import me.drakeet.multitype.ItemViewBinder;

public class HorizontalImageViewBinder extends ItemViewBinder<HomeImageTask, HorizontalImageViewBinder.ViewHolder> {

    public String TAG = "HorizontalImageViewBinder";
    /**
     * Only the starting column count, because each multi-image bind replaces the layout manager
     * with one whose span count equals the image count.
     */
    public static int SPAN_COUNT = 2;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.home_horizontal_image_task_view, parent, false);
        return new ViewHolder(root);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull HomeImageTask imageTask) {
        // Returns on a null task, data or list, leaving the holder showing whatever it was last
        // bound with.
        if (imageTask == null) {
            return;
        }
        HomeImageTask.DataBean data = imageTask.getData();
        if (data == null) {
            return;
        }
        List<HomeImageTask.DataBean.ListBean> list = data.getList();
        if (list == null) {
            return;
        }

        int size = list.size();
        LogUtils.logError(TAG, "image size = " + size);
        if (size == 1) {
            // 单张banner的时候，展示一张图
            // 背景变色，position为1时背景为#F5F5F5，否则为#FFFFFF
            viewHolder.isSingle = true;
            if (imageTask.getPosition() == 1) {
                viewHolder.mRootLay.setBackgroundColor(Color.parseColor("#F5F5F5"));
            } else {
                viewHolder.mRootLay.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
            viewHolder.mUrl = list.get(0).getUrl();
            viewHolder.recyclerView.setVisibility(View.GONE);
            viewHolder.singleImageView.setVisibility(View.VISIBLE);
            Glide.with(viewHolder.singleImageView).load(list.get(0).getSrc()).into(viewHolder.singleImageView);
        } else if (size >= 1) {
            // 多张图片时用网格展示
            viewHolder.isSingle = false;
            viewHolder.recyclerView.setVisibility(View.VISIBLE);
            viewHolder.singleImageView.setVisibility(View.GONE);
            viewHolder.setData(data.getList());
            Context context = viewHolder.recyclerView.getContext();
            if (context != null) {
                // One column per image, so three images give a three-span grid. A new manager is
                // set on every bind and replaces the previous one.
                XGridLayoutManager manager = new XGridLayoutManager(context, size);
                viewHolder.recyclerView.setLayoutManager(manager);
            }
        } else {
            viewHolder.recyclerView.setVisibility(View.GONE);
            viewHolder.singleImageView.setVisibility(View.GONE);
        }


    }

    private void assertGetAdapterNonNull() {
        if (getAdapter() == null) {
            throw new NullPointerException("getAdapter() == null");
        }
    }

    /**
     * Each holder owns its nested RecyclerView and HomeImageAdapter, created once in the
     * constructor and reused across binds. Only the items and the layout manager change.
     */
    final static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public RecyclerView recyclerView;
        public HomeImageAdapter adapter;
        public RoundedImageView singleImageView;
        // 单个链接的点击跳转链接
        public String mUrl;
        // 判断当前是否是单个图片展示
        public boolean isSingle;
        public RelativeLayout mRootLay;

        private ViewHolder(@NonNull View itemView) {
            super(itemView);
            mRootLay = itemView.findViewById(R.id.image_lay);
            recyclerView = itemView.findViewById(R.id.recycler_view);
            singleImageView = itemView.findViewById(R.id.single_image_view);
            // The adapter and manager are set up before any bind, so the nested list can show
            // items as soon as setData supplies them.
            XGridLayoutManager gridLayoutManager = new XGridLayoutManager(itemView.getContext(), SPAN_COUNT);
            recyclerView.setLayoutManager(gridLayoutManager);
            adapter = new HomeImageAdapter();
            recyclerView.setAdapter(adapter);
            itemView.setOnClickListener(this);
        }

        /**
         * Does nothing if the adapter is missing. Otherwise it replaces the adapter's items and
         * redraws all of them with notifyDataSetChanged.
         */
        private void setData(List<HomeImageTask.DataBean.ListBean> items) {
            if (adapter == null) {
                return;
            }
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onClick(View v) {
            if (itemView == null) {
                return;
            }
            Context context = itemView.getContext();
            if (context == null) {
                return;
            }

            // Taps on the row are ignored in grid mode.
            if (!isSingle) {
                return;
            }
            // Virtual URLs go to screens by task name. flop, idionsPuzzle, betSize and drawPhone
            // start their activities with NEW_TASK and CLEAR_TASK. signed maps to the
            // index_guideSign task in DispatchActivity, and any other name is passed to
            // DispatchActivity unchanged with an empty extra.
            if (TaskNameParser.isVirtualTask(mUrl)) {
                // 跳转调度中心
                String taskName = TaskNameParser.parseTaskName(mUrl);
                if ("flop".equals(taskName)) {
                    Intent intent = new Intent(context, LuckyFlopActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                } else if ("idionsPuzzle".equals(taskName)) {
                    Intent intent = new Intent(context, GuessIdiomActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                } else if ("betSize".equals(taskName)) {
                    Intent intent = new Intent(context, GuessSizeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                } else if ("drawPhone".equals(taskName)) {
                    Intent intent = new Intent(context, SquareLotteryActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                } else if ("signed".equals(taskName)) {
                    DispatchActivity.launch(context, "index_guideSign", "");
                } else {
                    DispatchActivity.launch(context, taskName, "");
                }

            } else {
                // Unlike the task row, only Url and an empty Title are passed, with no watch time,
                // claimed flag or position.
                Intent intent = new Intent(context, X5WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("Url", mUrl);
                bundle.putString("Title", "");
                intent.putExtras(bundle);
                context.startActivity(intent);
            }

        }

    }
}
