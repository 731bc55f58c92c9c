/*
 * One-shot layout listener that sizes the view from WheelSurfView.getBackgroundView to 17 percent
 * of baseWidth while keeping its measured aspect ratio.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.garrilix.yundong.lottery.view.WheelSurfView;

public class WheelSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final WheelSurfView wheelSurfView; public final int baseWidth; public WheelSizeListener(WheelSurfView wheelSurfView, int i) { this.wheelSurfView=wheelSurfView; baseWidth=i; }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void onGlobalLayout() {
        // Removing the listener first keeps the setLayoutParams call below from running this again
        // on the next layout pass.
        WheelSurfView.getBackgroundView(wheelSurfView).getViewTreeObserver().removeGlobalOnLayoutListener(this);

        float bgW = WheelSurfView.getBackgroundView(wheelSurfView).getMeasuredWidth();
        float bgH = WheelSurfView.getBackgroundView(wheelSurfView).getMeasuredHeight();
        // 设置background的宽高
        int bW = baseWidth ;
        ViewGroup.LayoutParams bParams = WheelSurfView.getBackgroundView(wheelSurfView).getLayoutParams();
        bParams.width = (int) ((float) bW * 0.17);
        // Example: baseWidth 1000 and a measured 200 by 100 view give width 170 and height 85; a
        // measured width of 0 divides by zero in double arithmetic.
        double bH = (float) bW * 0.17 * bgH / bgW;
        bParams.height = (int) bH;
        WheelSurfView.getBackgroundView(wheelSurfView).setLayoutParams(bParams);
    }
}
