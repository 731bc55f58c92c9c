/*
 * Shows a number that counts from the value on screen to a new one. setNumberString parses the
 * text as a BigDecimal and runs a ValueAnimator whose evaluator interpolates linearly between
 * BigDecimals. Frames go to NumberAnimatorUpdater and animator events to GoldTextAnimatorListener.
 * The static accessors and formatNumber expose the prefix, postfix, target text and scale to those
 * listeners.
 */
package com.garrilix.yundong.View;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

import unnamed.GoldTextAnimatorListener;
import unnamed.NumberAnimatorUpdater;

/**
 * 数字滚动文本：setNumberString 从上次显示的数字滚动到新数字，前后缀文字原样显示
 */
public class NumberTextView extends TextView {
    public String prefix = "";
    public String postfix = "";
    /** The number as it was given; shown as it is once the animation ends. */
    public String value = "";
    /** The number now on screen; counting starts here. */
    public BigDecimal shownNumber = BigDecimal.ZERO;
    /** Digits after the point in the target number; every frame is shown with this many. */
    public int scale;
    public long duration = 800;
    public ValueAnimator animator;

    public NumberTextView(Context context) {
        super(context);
    }

    public NumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static String getPrefix(NumberTextView view) {
        return view.prefix;
    }

    public static String getValue(NumberTextView view) {
        return view.value;
    }

    public static String getSuffix(NumberTextView view) {
        return view.postfix;
    }

    public static String formatNumber(NumberTextView view, BigDecimal number) {
        // Rounds half up to the target's digits: with scale 2, 3.14159 gives "3.14" and 2.005
        // gives "2.01"; toPlainString avoids exponent notation.
        return number.setScale(view.scale, RoundingMode.HALF_UP).toPlainString();
    }

    /** Text shown after the number, such as a unit. */
    public void setPostfixString(String postfix) {
        this.postfix = postfix == null ? "" : postfix;
    }

    /**
     * Counts from the number on screen to numberString. A value that is not a number is shown
     * as it is.
     */
    public void setNumberString(String numberString) {
        if (animator != null) {
            // Stops any running count so that two counts never drive the text at once.
            animator.cancel();
        }
        value = numberString == null ? "" : numberString.trim();
        BigDecimal target;
        try {
            target = new BigDecimal(value);
        } catch (NumberFormatException e) {
            setText(prefix + value + postfix);
            return;
        }
        BigDecimal from = shownNumber;
        // Recorded before the count runs, so a new call made mid-count starts from this target
        // rather than from the frame last shown.
        shownNumber = target;
        // Negative scales, as from "1E+3", are raised to 0 so that frames show whole numbers.
        scale = Math.max(target.scale(), 0);
        // compareTo ignores scale, so "5" after "5.00" is shown at once without a count.
        if (from.compareTo(target) == 0) {
            setText(prefix + value + postfix);
            return;
        }
        animator = ValueAnimator.ofObject(new TypeEvaluator<BigDecimal>() {
            @Override
            public BigDecimal evaluate(float fraction, BigDecimal start, BigDecimal end) {
                // A linear step: from 10 to 20 at fraction 0.25 gives 12.5.
                return start.add(end.subtract(start).multiply(new BigDecimal(fraction)));
            }
        }, from, target);
        animator.setDuration(duration);
        animator.addUpdateListener(new NumberAnimatorUpdater(this));
        animator.addListener(new GoldTextAnimatorListener(this));
        animator.start();
    }
}
