/*
 * Runnable that grows a view by offset minus baseOffset. It adds that difference to both the
 * height in the layout params and the top padding, then reapplies the params. For example, offset
 * 60 and baseOffset 24 add 36 to each. It reads getHeight, so it gives the intended result only
 * after the view has been laid out, and a null baseOffset throws when it is unboxed.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class PaddingAdjuster implements Runnable {
    public final ViewGroup.LayoutParams params;
    public final View view;
    public final int offset;
    public final Integer baseOffset;

    public PaddingAdjuster(ViewGroup.LayoutParams layoutParams, View targetView, int offset, Integer
            baseOffset) {
        this.params = layoutParams;
        this.view = targetView;
        this.offset = offset;
        this.baseOffset = baseOffset;
    }

    @Override
    public void run() {
        params.height = view.getHeight() + offset - baseOffset.intValue();
        view.setPadding(view.getPaddingLeft(),
                view.getPaddingTop() + offset - baseOffset.intValue(),
                view.getPaddingRight(), view.getPaddingBottom());
        view.setLayoutParams(params);

    }
}
