/*
 * A row of maxStars five-pointed stars. setRatingNum clamps the rating into 0..maxStars, and
 * onMeasure asks for room for the whole row. onDraw draws each star grey, then repaints the rated
 * part in amber by clipping to a fraction of the star's width. Only the rating is saved and
 * restored, through SavedState.
 */
package com.garrilix.yundong.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import unnamed.SmartRatingBarStateCreator;

/**
 * 星级评分条：一排五角星，按评分从左到右填色（可填半颗）
 */
public class SmartRatingBar extends View {
    public int maxStars = 5;
    public float ratingNum;
    public float starSize;
    public float starSpacing;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Path star = new Path();

    public SmartRatingBar(Context context) {
        this(context, null);
    }

    public SmartRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        starSize = 14 * density;
        starSpacing = 3 * density;
    }

    public void setRatingNum(float rating) {
        // Clamped: with five stars, 7 becomes 5 and -1 becomes 0.
        ratingNum = Math.max(0, Math.min(rating, maxStars));
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five 14 dp stars and four 3 dp gaps: at density 2 the row is 5*28 + 4*6 = 164 px plus
        // horizontal padding, and resolveSize then applies the parent's limits.
        int width = (int) (maxStars * starSize + (maxStars - 1) * starSpacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        // When the view is shorter than starSize, the stars shrink to the height left after
        // padding, but the spacing stays the same.
        float size = Math.min(starSize, getHeight() - getPaddingTop() - getPaddingBottom());
        buildStar(size);
        float top = getPaddingTop();
        for (int i = 0; i < maxStars; i++) {
            float left = getPaddingLeft() + i * (size + starSpacing);
            canvas.save();
            canvas.translate(left, top);
            paint.setColor(0xFFDDDDDD);
            canvas.drawPath(star, paint);
            // The share of star i to fill: with rating 3.5, stars 0 to 2 get 1, star 3 gets 0.5
            // and star 4 gets 0.
            float filled = Math.max(0, Math.min(1, ratingNum - i));
            if (filled > 0) {
                // The clip lasts only until restore, so it never carries over to the next star.
                canvas.clipRect(0, 0, size * filled, size);
                paint.setColor(0xFFFFB400);
                canvas.drawPath(star, paint);
            }
            canvas.restore();
        }
    }

    /** A five-pointed star inside a size x size square, its first point at the top. */
    public final void buildStar(float size) {
        star.reset();
        float c = size / 2f;
        // Inner points at 40% of the outer radius set how deep the notches are.
        float inner = c * 0.4f;
        for (int i = 0; i < 10; i++) {
            // Ten vertices 36 degrees apart, alternating outer and inner radius, starting at -90
            // degrees.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? c : inner;
            float x = c + (float) (r * Math.cos(angle));
            float y = c + (float) (r * Math.sin(angle));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.ratingNum = ratingNum;
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable parcelable) {
        if (!(parcelable instanceof SavedState)) {
            super.onRestoreInstanceState(parcelable);
            return;
        }
        SavedState state = (SavedState) parcelable;
        super.onRestoreInstanceState(state.getSuperState());
        // Goes through setRatingNum, so the restored value is clamped again and the view redrawn.
        setRatingNum(state.ratingNum);
    }

    public static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new SmartRatingBarStateCreator();

        public float ratingNum;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in) {
            super(in);
            ratingNum = in.readFloat();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeFloat(ratingNum);
        }
    }
}
