/*
 * Makes a frame Checkable by adding android:state_checked to its drawable state; setChecked and
 * toggle refresh that state only when the flag really changes.
 */
package com.garrilix.yundong.View.flowlayout;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

/**
 * TagFlowLayout 里包住一个标签的外壳，带选中状态（子 View 跟随其 drawable 状态）
 */
public class TagView extends FrameLayout implements Checkable {
    public static final int[] CHECKED_STATE = {android.R.attr.state_checked};

    public boolean checked;

    public TagView(Context context) {
        super(context);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved because mergeDrawableStates writes into free space at the end
        // of the array, and state_checked needs that room.
        int[] states = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            mergeDrawableStates(states, CHECKED_STATE);
        }
        return states;
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
