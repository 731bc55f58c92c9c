/*
 * A collapsible TextView. setText records the caller's text as fullText and resets the state.
 * onLayout measures the full text once; if it runs past trimLines lines, it finds a cut point and
 * posts run. run rebuilds the shown text with a coloured 展开 or 收起 label, and clicks flip expanded
 * and call run. The updating flag keeps run's own setText from overwriting fullText and resetting
 * the state.
 */
package com.garrilix.yundong.View;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * 可展开文本：超过三行时截断并加“展开”，点击显示全文，再点收起
 */
public class ReadMoreTextView extends TextView implements View.OnClickListener, Runnable {
    public int trimLines = 3;
    public String moreLabel = "...展开";
    public String lessLabel = " 收起";
    public CharSequence fullText;
    public boolean expanded;
    /** Whether the full text has been laid out once to find where it is cut. */
    public boolean measured;
    /** Where the collapsed text ends, or -1 when the full text fits in trimLines lines. */
    public int collapsedEnd = -1;
    public boolean updating;

    public ReadMoreTextView(Context context) {
        this(context, null);
    }

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!updating) {
            fullText = text;
            expanded = false;
            measured = false;
            collapsedEnd = -1;
        }
        super.setText(text, type);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!measured && getLayout() != null) {
            Layout layout = getLayout();
            measured = true;
            if (layout.getLineCount() > trimLines) {
                // Cuts where line trimLines ends, less the label's length so the label fits on
                // that line: a third line ending at 120 with the five-character label gives 115.
                collapsedEnd = Math.max(0, layout.getLineEnd(trimLines - 1) - moreLabel.length());
                // Posted rather than called here, because setText during layout would request
                // another layout inside this one.
                post(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Text that fits in trimLines lines never toggles.
        if (collapsedEnd >= 0) {
            expanded = !expanded;
            run();
        }
    }

    /** Shows the cut text with "展开", or the full text with "收起". */
    @Override
    public void run() {
        if (collapsedEnd < 0 || fullText == null) {
            return;
        }
        // The collapsed text is always a prefix of fullText; with collapsedEnd 0 only the label
        // remains.
        SpannableStringBuilder builder = new SpannableStringBuilder(expanded ? fullText : fullText.subSequence(0, collapsedEnd));
        int start = builder.length();
        builder.append(expanded ? lessLabel : moreLabel);
        builder.setSpan(new ForegroundColorSpan(0xFF33C0F9), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        updating = true;
        setText(builder);
        updating = false;
    }
}
