/*
 * Builds one checkable TagView shell per adapter item and puts the adapter's view inside it. The
 * adapter reaches onDataChanged through the listener set in setAdapter, and onDataChanged throws
 * away and rebuilds every shell. Checked state lives on the shell; toggleTag flips it and reports
 * the result to the adapter together with the wrapped view.
 */
package com.garrilix.yundong.View.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import unnamed.TagAdapter;
import unnamed.TagClickListener;

/**
 * 标签流式布局：由 TagAdapter 给出每个标签，点击切换选中并通知 OnTagClickListener
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagAdapter adapter;
    public OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.setOnDataChangedListener(this);
        // The tags are built at once, so an adapter that already has data shows without waiting
        // for a change notice.
        onDataChanged();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public static OnTagClickListener getTagClickListener(TagFlowLayout layout) {
        return layout.onTagClickListener;
    }

    /** Flips the tag's checked state and tells the adapter. */
    public static void toggleTag(TagFlowLayout layout, TagView tagView, int position) {
        tagView.toggle();
        if (tagView.isChecked()) {
            // Child 0 is the view onDataChanged wrapped, so the adapter gets back the view it
            // made.
            layout.adapter.onSelected(position, tagView.getChildAt(0));
        } else {
            layout.adapter.onUnSelected(position, tagView.getChildAt(0));
        }
    }

    /** Rebuilds every tag from the adapter. */
    @Override
    @SuppressWarnings("unchecked")
    public void onDataChanged() {
        // Old shells go first, so earlier checked states are dropped and only shouldSelect sets
        // them again.
        removeAllViews();
        // 5dp in pixels, e.g. 10 px at density 2; used only when the adapter's view has no params.
        int margin = (int) (5 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            View tag = adapter.getView(this, i, item);
            TagView tagView = new TagView(getContext());
            // The tag's own layout params (margins) go to its shell; the tag fills the shell.
            ViewGroup.LayoutParams params = tag.getLayoutParams();
            if (params == null) {
                MarginLayoutParams defaults = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                defaults.setMargins(margin, margin, margin, margin);
                params = defaults;
            }
            tagView.setLayoutParams(params);
            // The wrapped view then takes its drawable state from the shell, so setChecked on the
            // shell drives its state_checked selectors.
            tag.setDuplicateParentStateEnabled(true);
            tagView.addView(tag, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            addView(tagView);
            if (adapter.shouldSelect(i, item)) {
                tagView.setChecked(true);
                adapter.onSelected(i, tag);
            }
            tagView.setOnClickListener(new TagClickListener(this, tagView, i));
        }
    }
}
