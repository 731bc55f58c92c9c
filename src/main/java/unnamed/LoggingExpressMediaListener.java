/*
 * Implements each NativeExpressMediaListener callback with one debug line under the subclass's
 * tag. Every line starts with "express ad video", and the view argument is never read.
 */
package unnamed;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;

/** Video events of a GDT express ad: only logged, under the tag of the page that shows the ad. */
public abstract class LoggingExpressMediaListener implements NativeExpressMediaListener {

    /** The tag the events are logged under. */
    public abstract String tag();

    /**
     * Final, so a subclass can't change the prefix; e.g. a ready event with duration 15000 logs
     * "express ad video ready 15000".
     */
    public final void log(String event) {
        LogUtils.logDebug(tag(), "express ad video " + event);
    }

    @Override
    public void onVideoInit(NativeExpressADView view) {
        log("init");
    }

    @Override
    public void onVideoLoading(NativeExpressADView view) {
        log("loading");
    }

    @Override
    public void onVideoReady(NativeExpressADView view, long duration) {
        log("ready " + duration);
    }

    @Override
    public void onVideoStart(NativeExpressADView view) {
        log("start");
    }

    @Override
    public void onVideoPause(NativeExpressADView view) {
        log("pause");
    }

    @Override
    public void onVideoComplete(NativeExpressADView view) {
        log("complete");
    }

    @Override
    public void onVideoError(NativeExpressADView view, AdError error) {
        // A null error still logs, with nothing after "error ".
        log("error " + (error == null ? "" : error.getErrorMsg()));
    }

    @Override
    public void onVideoPageOpen(NativeExpressADView view) {
        log("page open");
    }

    @Override
    public void onVideoPageClose(NativeExpressADView view) {
        log("page close");
    }

    @Override
    public void onVideoCached(NativeExpressADView view) {
        log("cached");
    }
}
