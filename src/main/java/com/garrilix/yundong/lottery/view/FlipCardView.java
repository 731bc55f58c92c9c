/*
 * Card widget with two stacked text faces, guessCardTv and flipCardTv (the latter filled by
 * setFlipNum), only one of which is visible at a time. startFlip runs a FlipAnimation about the
 * view's centre and records in flipTarget which face to hide; the animation reports back through
 * onFlipProgress, which swaps the faces once past the halfway point. Start, repeat and end events
 * are forwarded to an optional external listener, and flip() swaps faces at once without
 * animation.
 */
package com.garrilix.yundong.lottery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrilix.yundong.R;

import unnamed.FlipAnimation;

/**
 * 翻转卡片控件
 *
 */
public class FlipCardView extends LinearLayout implements FlipAnimation.FlipListener, Animation.AnimationListener {

    public TextView guessCardTv;
    public TextView flipCardTv;
    public Context context;
    public AnimationListener animationListener;
    /**
     * Set by startFlip and cleared by the first onFlipProgress above 0.5, so each animation
     * toggles the faces only once.
     */
    public boolean isFlipping;
    /**
     * Face to hide on the next toggle; toggleVisibility hides it and shows the other.
     */
    public View flipTarget;

    public FlipCardView(Context context) {
        super(context);
        this.context = context;
        initViews();

    }

    public FlipCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    /**
     * 初始化控件
     */
    public void initViews() {
        FrameLayout view = (FrameLayout) inflate(context, R.layout.flip_card_view, null);
        guessCardTv = (TextView) view.findViewById(R.id.guessCardTv);
        flipCardTv = (TextView) view.findViewById(R.id.flipCardTv);

        addView(view);
    }

    /**
     * 手动启动翻转，不带动画
     */
    public void flip() {
        // Targeting flipCardTv makes the toggle show guessCardTv, so this always ends on that
        // face; the target is then pointed at guessCardTv for a later toggle.
        flipTarget = flipCardTv;
        toggleVisibility();
        flipTarget = guessCardTv;
    }

    /**
     * 启动翻转
     *
     * @param side
     *          翻转方向，0 或 1
     */
    public void startFlip(int side) {

        isFlipping = true;
        FlipAnimation animation = null;
        float centerX = getWidth() / 2.0f;
        float centerY = getHeight() / 2.0f;
        // Side 0 builds the animation with true and hides flipCardTv, revealing guessCardTv; side
        // 1 uses false and reveals flipCardTv. Any other value sets isFlipping but starts no
        // animation.
        if(side == 0) {
            animation = new FlipAnimation(centerX, centerY, true);
            flipTarget = flipCardTv;

        } else if(side == 1) {
            animation = new FlipAnimation(centerX, centerY, false);
            flipTarget = guessCardTv;
        }

        if(animation != null) {
            animation.setFlipListener(this);
            animation.setAnimationListener(this);
            // Keeps the final transformation applied after the animation ends instead of snapping
            // back.
            animation.setFillAfter(true);
            startAnimation(animation);
        }
    }

    /**
     * 切换显示内容
     *
     */
    public void toggleVisibility() {
        // A null target, as before any flip, changes nothing.
        if(flipTarget == this.guessCardTv) {
            guessCardTv.setVisibility(GONE);
            flipCardTv.setVisibility(VISIBLE);
        } else if (flipTarget == this.flipCardTv) {
            flipCardTv.setVisibility(GONE);
            guessCardTv.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {

        if(animationListener != null) {
            animationListener.onAnimationEnd(animation);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        if(animationListener != null) {
            animationListener.onAnimationRepeat(animation);
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if(animationListener != null) {
            animationListener.onAnimationStart(animation);
        }
    }

    /**
     * 设置动画监听
     */
    public void setAnimationListener(AnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    /**
     * 设置数字
     */
    public void setFlipNum(int flipNum) {
        flipCardTv.setText(String.valueOf(flipNum));
    }

    @Override
    public void onFlipProgress(float progress) {

        if(isFlipping && progress > 0.5f) {
            toggleVisibility();
            isFlipping = false;
        }
    }
}
