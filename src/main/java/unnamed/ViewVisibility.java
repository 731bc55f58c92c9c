/*
 * Treats a View as on screen only when it and up to five ancestors are VISIBLE and at least 80% of
 * its area lies inside its global visible rectangle.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

/**
 * 判断 View 是否在屏幕上可见。
 */
public class ViewVisibility {

    public static boolean isVisibleOnScreen(View v) {
        if (v == null || v.getVisibility() != View.VISIBLE || v.getParent() == null) {
            return false;
        }

        View current = v;
        // At most five parents are checked, and the walk stops early at the first parent that is
        // not a View.
        for (int i = 0; i < 5; i++) {
            if (current == null || !(current.getParent() instanceof View)) {
                break;
            }
            current = (View) current.getParent();
            if (current != null && current.getVisibility() != View.VISIBLE) {
                return false;
            }
        }

        Rect rect = new Rect();
        if (!v.getGlobalVisibleRect(rect)) {
            return false;
        }

        int visibleWidth = rect.width();
        int visibleHeight = rect.height();
        int totalWidth = v.getWidth();
        int totalHeight = v.getHeight();
        // For example, a 100 by 100 view with a visible rect of 100 by 85 gives 8500 against about
        // 8000 and counts as visible; 100 by 70 does not.
        int visibleArea = visibleWidth * visibleHeight;
        int totalArea = totalWidth * totalHeight;

        // 可见面积超过总面积的 80% 才算可见
        return visibleArea >= totalArea * (double) 0.8f;
    }
}
