/*
 * Binds a HomeMeCompany item to a row that shows the text of its data in one TextView:
 * onCreateViewHolder inflates the row, the holder looks the view up once, and onBindViewHolder
 * only fills in the text.
 */
package com.garrilix.yundong.home.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrilix.yundong.Bean.HomeMeCompany;
import com.garrilix.yundong.R;

import me.drakeet.multitype.ItemViewBinder;

public class HomeMeCompanyItemViewBinder extends ItemViewBinder<HomeMeCompany, HomeMeCompanyItemViewBinder.ViewHolder> {

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HomeMeCompany item) {
        // When the item or its data is null, the text is not touched, so a recycled row keeps its
        // previous text.
        if (item != null && item.getData() != null) {
            holder.mName.setText(item.getData().getText());
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.home_me_company_layout, parent, false);
        return new ViewHolder(root);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.name);
        }
    }
}
