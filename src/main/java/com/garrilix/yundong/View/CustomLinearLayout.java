/*
 * Base LinearLayout whose every constructor inflates the subclass's layout from getLayoutId into
 * itself and then calls initViews. Both abstract methods run from the superclass constructor,
 * before the subclass's own field initializers. They must not rely on subclass fields, and any
 * field they set that also has an initializer is overwritten afterwards.
 */
package com.garrilix.yundong.View;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 自定义布局基类
 */
public abstract class CustomLinearLayout extends LinearLayout {

    public LayoutInflater inflater;

    public CustomLinearLayout(Context context) {
        super(context);
        initLayout(context);
    }

    public CustomLinearLayout(Context context, @Nullable  AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public CustomLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    /**
     * 初始化布局
     */
    public final void initLayout(Context context){
        // Without a context nothing is inflated, inflater stays null, and initViews is
        // never called.
        if (context == null){
            return;
        }
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        this.inflater = layoutInflater;
        int layoutRes = getLayoutId();
        // Passing this as the parent with attachToRoot false keeps the root's layout attributes,
        // and addView then attaches it.
        View root = inflater.inflate(layoutRes,this,false);
        addView(root);
        initViews();
    }

    /**
     * 获取layout文件id
     */
    public abstract int getLayoutId();

    /**
     * 初始化子View
     */
    public abstract void initViews();

}
