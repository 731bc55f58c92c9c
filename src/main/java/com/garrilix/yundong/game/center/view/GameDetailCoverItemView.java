/*
 * Shows one game cover image in a cell sized from the container width given at bind time.
 * bindCover stores the width and position, resizes the item layout, then loads the URL with Glide.
 * itemWidth and itemHeight keep the last computed size.
 */
package com.garrilix.yundong.game.center.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.garrilix.yundong.R;
import com.garrilix.yundong.View.CustomLinearLayout;

import unnamed.ScreenUtils;

public class GameDetailCoverItemView extends CustomLinearLayout {
    public LinearLayout itemLayout;
    public ImageView coverView;
    public Context context;
    public int position;
    public int containerWidth;
    public int itemWidth;
    public int itemHeight;

    public GameDetailCoverItemView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void initViews() {
        coverView = findViewById(R.id.game_app_cover);
        itemLayout = findViewById(R.id.game_cover_item);
    }

    public void bindCover(String url, int width, int position) {
        // An empty URL returns before any change, so the cell keeps its previous image and size.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        this.position = position;
        this.containerWidth = width;
        setLayoutParams(itemLayout);
        Glide.with(context).load(url).into(coverView);
    }

    // Three covers per row, each in a 9:16 portrait shape
    private void setLayoutParams(LinearLayout layout) {
        // A zero width would make (0 - margin) / 3 negative, so sizing is skipped and the layout
        // keeps its inflated size.
        if (containerWidth == 0)
            return;
        if (layout == null)
            return;
        final LayoutParams params = (LayoutParams) layout.getLayoutParams();
        int cw = ScreenUtils.dp2px(context, 44.0f);
        if (params != null) {
            // Example: a 1080 px container, with dp2px giving 132 px for 44 dp, yields (1080 -
            // 132) / 3 = 316 px wide, and 316 × 16 / 9 truncates to 561 px tall.
            itemWidth = params.width = (containerWidth - cw) / 3;
            itemHeight = params.height = (int) (params.width * (16.0f / 9.0f));
            layout.setLayoutParams(params);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.biz_game_cover_item_layout;
    }
}
