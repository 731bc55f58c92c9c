/*
 * Media listener for a Tencent native express ad video that only writes each playback event to the
 * log under the host view's log tag; it changes no state. The init, start, pause and complete
 * events also log a description of the ad's video player, fetched from the ad's bound data with
 * the VideoPlayer class and formatted by GuessSizeView.describePlayer. The other events log just
 * their name.
 */
package unnamed;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

public class NativeVideoListener implements NativeExpressMediaListener {
    public final GuessSizeView host;

    public NativeVideoListener(GuessSizeView host) {
        this.host = host;
    }

    @Override
    public void onVideoCached(NativeExpressADView view) {
        LogUtils.logInfo(GuessSizeView.getLogTag(this.host), "TX onVideoCached");
    }

    @Override
    public void onVideoComplete(NativeExpressADView nativeExpressADView) {
        // The player is fetched again on each event, so the description shows the player as it
        // stands when that event fires.
        LogUtils.logInfo(GuessSizeView.getLogTag(this.host), "TX onVideoComplete: " + GuessSizeView.describePlayer(this.host, nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
    }

    @Override
    public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
        // The AdError argument is not logged, so the log line carries no error code or message.
        LogUtils.logInfo(GuessSizeView.getLogTag(this.host), "TX onVideoError");
    }

    @Override
    public void onVideoInit(NativeExpressADView nativeExpressADView) {
        LogUtils.logInfo(GuessSizeView.getLogTag(this.host), "TX onVideoInit: " + GuessSizeView.describePlayer(this.host, nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
    }

    @Override
    public void onVideoLoading(NativeExpressADView nativeExpressADView) {
        LogUtils.logInfo(GuessSizeView.getLogTag(this.host), "TX onVideoLoading");
    }

    @Override
    public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
        LogUtils.logInfo(GuessSizeView.getLogTag(this.host), "TX onVideoPageClose");
    }

    @Override
    public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
        LogUtils.logInfo(GuessSizeView.getLogTag(this.host), "TX onVideoPageOpen");
    }

    @Override
    public void onVideoPause(NativeExpressADView nativeExpressADView) {
        LogUtils.logInfo(GuessSizeView.getLogTag(this.host), "TX onVideoPause: " + GuessSizeView.describePlayer(this.host, nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
    }

    @Override
    public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {
        // The long argument passed with the ready event is not logged.
        LogUtils.logInfo(GuessSizeView.getLogTag(this.host), "TX onVideoReady");
    }

    @Override
    public void onVideoStart(NativeExpressADView nativeExpressADView) {
        LogUtils.logInfo(GuessSizeView.getLogTag(this.host), "TX onVideoStart: " + GuessSizeView.describePlayer(this.host, nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
    }
}
