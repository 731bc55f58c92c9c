package unnamed;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;

/** Video events of the lucky flop's GDT express ad: only logged. */
public class NativeMediaListener implements NativeExpressMediaListener {
    public final LuckyFlopView view;

    public NativeMediaListener(LuckyFlopView view) {
        this.view = view;
    }

    public void log(String event) {
        LogUtils.logInfo(LuckyFlopView.getTag(view), "TX video " + event);
    }

    @Override
    public void onVideoInit(NativeExpressADView adView) {
        log("init");
    }

    @Override
    public void onVideoLoading(NativeExpressADView adView) {
        log("loading");
    }

    @Override
    public void onVideoReady(NativeExpressADView adView, long duration) {
        log("ready " + duration);
    }

    @Override
    public void onVideoStart(NativeExpressADView adView) {
        log("start");
    }

    @Override
    public void onVideoPause(NativeExpressADView adView) {
        log("pause");
    }

    @Override
    public void onVideoComplete(NativeExpressADView adView) {
        log("complete");
    }

    @Override
    public void onVideoError(NativeExpressADView adView, AdError error) {
        log("error " + error.getErrorMsg());
    }

    @Override
    public void onVideoPageOpen(NativeExpressADView adView) {
        log("page open");
    }

    @Override
    public void onVideoPageClose(NativeExpressADView adView) {
        log("page close");
    }

    @Override
    public void onVideoCached(NativeExpressADView adView) {
        log("cached");
    }
}
