/*
 * Banner ad card view that inflates banner_ad_view into itself and fills its icon, title,
 * description and reward button from a BannerAdInfo. The constructor reads the reward button
 * background and the selected flag from XML attributes before inflating, because initView applies
 * both to the new children. The setters later swap the card and button backgrounds.
 */
package com.garrilix.yundong.View;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garrilix.yundong.Bean.BannerAdInfo;
import com.garrilix.yundong.R;

import unnamed.NumberParser;

/**
 * 横幅广告
 */
public class BannerAdView extends FrameLayout {

    public LinearLayout adLay;
    public ImageView iconIv;
    public TextView titleTv,desTv;
    public LinearLayout rewardLay;
    public ImageView rewardIv;
    public TextView rewardTv;

    public Drawable rewardBackground;
    public boolean selected;

    public BannerAdView(@NonNull Context context) {
        this(context,null);
    }

    public BannerAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public BannerAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Indices 0 and 1 follow the attribute order of the BannerAdView styleable: the reward
        // background drawable, then the selected flag, which defaults to false.
        TypedArray ta = context.obtainStyledAttributes(attrs,R.styleable.BannerAdView);
        rewardBackground = ta.getDrawable(0);
        selected = ta.getBoolean(1,false);
        ta.recycle();
        initView(context);
    }

    /**
     * 初始化布局
     */
    public final void initView(Context context) {
        // Inflated without a parent, so the root's layout attributes are dropped and addView gives
        // it FrameLayout's default parameters.
        View root = View.inflate(context, R.layout.banner_ad_view,null);
        adLay = root.findViewById(R.id.bannerAdLay);
        iconIv = root.findViewById(R.id.bannerIconIv);
        titleTv = root.findViewById(R.id.bannerTitleTv);
        desTv = root.findViewById(R.id.bannerDesTv);
        rewardLay = root.findViewById(R.id.bannerRewardLay);
        rewardIv = root.findViewById(R.id.bannerRewardIv);
        rewardTv = root.findViewById(R.id.bannerRewardTv);
        adLay.setSelected(selected);
        if (rewardBackground != null){
            rewardLay.setBackground(rewardBackground);
        }
        addView(root);
    }

    /**
     * 设置横幅广告信息
     */
    public void setBannerAdInfo(BannerAdInfo adInfo){
        if (adInfo != null){
            Context context = getContext();
            // Images load only when the host is a live Activity, since Glide refuses a destroyed
            // Activity; with any other context the icons stay unset but the text is still filled
            // in.
            if (context != null && context instanceof Activity){
                Activity activity = (Activity) context;
                if (activity.isDestroyed() || activity.isFinishing()){
                    return;
                }
                Glide.with(context).load(adInfo.getIcon()).into(iconIv);
                Glide.with(context).load(adInfo.getRewardIcon()).into(rewardIv);
            }
            titleTv.setText(adInfo.getTitle());
            desTv.setText(adInfo.getContent());
            // A reward gold of "50" not yet collected shows "+50" with the coin icon; a value of
            // zero or less, or a reward already collected, shows the button text and hides the
            // icon.
            if (NumberParser.parseInt(adInfo.getRewardGold()) > 0 && !adInfo.isHasGot()) {
                rewardTv.setText("+" + adInfo.getRewardGold());
                rewardIv.setVisibility(View.VISIBLE);
            } else {
                rewardTv.setText(adInfo.getBtnContent());
                rewardIv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置背景
     */
    public void setBannerAdLayBg(@DrawableRes int rawRes){
        if (adLay != null){
            adLay.setBackgroundResource(rawRes);
            invalidate();
        }
    }

    /**
     * 设置按钮背景
     */
    public void setBtnBg(@DrawableRes int res){
        if (rewardLay != null){
            rewardLay.setBackgroundResource(res);
        }
    }

}
