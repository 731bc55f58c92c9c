/*
 * Renders a white divider row on the home list: it inflates home_white_divider_layout and binds
 * nothing from the HomeMeDivider item.
 */
package com.garrilix.yundong.home.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrilix.yundong.Bean.HomeMeDivider;
import com.garrilix.yundong.R;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 首页展示的白色分割线
 */
public class HomeWhiteDividerItemViewBinder extends ItemViewBinder<HomeMeDivider, HomeWhiteDividerItemViewBinder.ViewHolder> {

    @NonNull
    @Override
    public HomeWhiteDividerItemViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.home_white_divider_layout, parent, false);
        return new HomeWhiteDividerItemViewBinder.ViewHolder(root);
    }

    /**
     * Left empty because the layout is static, so every divider looks the same whichever
     * HomeMeDivider is bound.
     */
    @Override
    public void onBindViewHolder(@NonNull HomeWhiteDividerItemViewBinder.ViewHolder holder, @NonNull HomeMeDivider meDivider) {

    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
