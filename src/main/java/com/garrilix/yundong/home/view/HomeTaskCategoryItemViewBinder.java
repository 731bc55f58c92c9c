/*
 * Shows a task category heading by putting the text of a HomeTaskCategoryTitle's data object into
 * the single TextView of the category layout.
 */
package com.garrilix.yundong.home.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrilix.yundong.Bean.HomeTaskCategoryTitle;
import com.garrilix.yundong.R;

import me.drakeet.multitype.ItemViewBinder;

public class HomeTaskCategoryItemViewBinder extends ItemViewBinder<HomeTaskCategoryTitle,
        HomeTaskCategoryItemViewBinder.ViewHolder> {

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HomeTaskCategoryTitle item) {
        // A null item or null data returns without setting text, so a reused holder keeps whatever
        // title it showed before.
        if (item == null || item.getData() == null) {
            return;
        }
        holder.mCategoryTitle.setText(item.getData().getText());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // layout params.
        return new ViewHolder(inflater.inflate(R.layout.home_main_task_category_layout, parent, false));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mCategoryTitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mCategoryTitle = itemView.findViewById(R.id.category_title);
        }
    }
}
