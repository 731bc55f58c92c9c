/*
 * A TextView used as a download button. setProgress clamps the value into 0..maxProgress, and
 * onDraw shades that share of the width in translucent black beneath the text. updateLabel
 * combines the clamp with a label that ends in the rounded percentage. progress, state and the
 * shown text survive view recreation through SavedState, whose write order must match the read
 * order in its Parcel constructor.
 */
package com.garrilix.yundong.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import unnamed.SavedStateCreator;

/**
 * 下载进度按钮：背景上叠画已下载的部分，文字显示当前状态或百分比
 */
public class DownloadProgressButton extends TextView {
    /** State set while a download runs (1) and once it is finished (3); 0 until then. */
    public int state;
    public float progress;
    public float maxProgress = 100;
    public CharSequence currentText;
    public Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DownloadProgressButton(Context context) {
        this(context, null);
    }

    public DownloadProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        progressPaint.setColor(0x33000000);
    }

    public void setState(int state) {
        this.state = state;
        invalidate();
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    public void setProgress(float progress) {
        // Clamped, so with the default maximum -5 becomes 0 and 150 becomes 100.
        this.progress = Math.max(0, Math.min(progress, maxProgress));
        invalidate();
    }

    public void setCurrentText(CharSequence text) {
        currentText = text;
        setText(text);
    }

    /**
     * Moves to progress and shows text followed by the percentage done.
     */
    public void updateLabel(String text, float progress) {
        setProgress(progress);
        // Uses the clamped value: text "Loading " with progress 42.6 of 100 gives "Loading 43%",
        // and progress 150 gives "Loading 100%".
        setCurrentText(text + Math.round(this.progress * 100 / maxProgress) + "%");
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The downloaded part is shaded only while the download is partway through.
        if (progress > 0 && progress < maxProgress) {
            // Drawn before super.onDraw so that the text lands on top of the shade.
            canvas.drawRect(0, 0, getWidth() * progress / maxProgress, getHeight(), progressPaint);
        }
        super.onDraw(canvas);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The text is kept as a plain String, so any spans on it are gone after a restore.
        return new SavedState(super.onSaveInstanceState(), progress, state,
                currentText == null ? null : currentText.toString());
    }

    @Override
    public void onRestoreInstanceState(Parcelable parcelable) {
        if (!(parcelable instanceof SavedState)) {
            super.onRestoreInstanceState(parcelable);
            return;
        }
        SavedState saved = (SavedState) parcelable;
        super.onRestoreInstanceState(saved.getSuperState());
        // state and progress are set directly, without invalidate; the text is reapplied only when
        // one was saved.
        state = saved.state;
        progress = saved.progress;
        if (saved.currentText != null) {
            setCurrentText(saved.currentText);
        }
    }

    public static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();

        public float progress;
        public int state;
        public String currentText;

        public SavedState(Parcelable superState, float progress, int state, String currentText) {
            super(superState);
            this.progress = progress;
            this.state = state;
            this.currentText = currentText;
        }

        public SavedState(Parcel in) {
            super(in);
            progress = in.readFloat();
            state = in.readInt();
            currentText = in.readString();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // Written in the order the Parcel constructor reads: float, int, then string, after
            // the super state.
            out.writeFloat(progress);
            out.writeInt(state);
            out.writeString(currentText);
        }
    }
}
