/*
 * Logs, then hides and destroys the floating ad's wall view, which it reaches through a static
 * accessor on the ad manager.
 */
package unnamed;

import android.util.Log;
import android.view.View;

public class CloseFloatingAdTask implements Runnable {
    public final FloatAdManager floatingAd;

    public CloseFloatingAdTask(FloatAdManager floatingAd) {
        this.floatingAd = floatingAd;
    }

    @Override
    public void run() {
        Log.e("推啊漂浮广告", "关闭漂浮");
        FloatAdManager.getFoxWallView(floatingAd).setVisibility(View.GONE);
        FloatAdManager.getFoxWallView(floatingAd).destroy();
    }

}
