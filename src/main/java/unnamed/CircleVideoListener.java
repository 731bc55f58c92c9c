/*
 * Logs video playback events from an ad view for a CircleLotteryView and changes no state. The
 * init, start, pause and complete events fetch the VideoPlayer bound to the ad view and add the
 * owner's description of it to the log line. The remaining events log a fixed message. Every line
 * uses the same "CircleLotteryView" tag, so this output appears among that view's own logs.
 */
package unnamed;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

public class CircleVideoListener implements NativeExpressMediaListener {

    /**
     * Used only to reach the owner's player-description helper; nothing on it is read or changed
     * here.
     */
    public final CircleLotteryView owner;

    public CircleVideoListener(CircleLotteryView owner) {
        this.owner = owner;
    }

    @Override
    public void onVideoInit(NativeExpressADView nativeExpressADView) {
        // The player is fetched from the ad's bound data on each event rather than cached, so each
        // log line shows the player as it is at that event.
        AdData.VideoPlayer player = nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class);
        LogUtils.logInfo("CircleLotteryView", "TX onVideoInit: " + CircleLotteryView.accessDescribeVideoPlayer(owner, player));
    }

    @Override
    public void onVideoLoading(NativeExpressADView nativeExpressADView) {
        LogUtils.logInfo("CircleLotteryView", "TX onVideoLoading");
    }

    /**
     * The long argument is ignored; only the event name is logged.
     */
    @Override
    public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {
        LogUtils.logInfo("CircleLotteryView", "TX onVideoReady");
    }

    @Override
    public void onVideoStart(NativeExpressADView nativeExpressADView) {
        AdData.VideoPlayer player = nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class);
        LogUtils.logInfo("CircleLotteryView", "TX onVideoStart: " + CircleLotteryView.accessDescribeVideoPlayer(owner, player));
    }

    @Override
    public void onVideoPause(NativeExpressADView nativeExpressADView) {
        AdData.VideoPlayer player = nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class);
        LogUtils.logInfo("CircleLotteryView", "TX onVideoPause: " + CircleLotteryView.accessDescribeVideoPlayer(owner, player));
    }

    @Override
    public void onVideoComplete(NativeExpressADView nativeExpressADView) {
        AdData.VideoPlayer player = nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class);
        LogUtils.logInfo("CircleLotteryView", "TX onVideoComplete: " + CircleLotteryView.accessDescribeVideoPlayer(owner, player));
    }

    /**
     * Only the event name is logged; the AdError argument is not read.
     */
    @Override
    public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
        LogUtils.logInfo("CircleLotteryView", "TX onVideoError");
    }

    @Override
    public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
        LogUtils.logInfo("CircleLotteryView", "TX onVideoPageOpen");
    }

    @Override
    public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
        LogUtils.logInfo("CircleLotteryView", "TX onVideoPageClose");
    }

    @Override
    public void onVideoCached(NativeExpressADView nativeExpressADView) {
        LogUtils.logInfo("CircleLotteryView", "TX onVideoCached");
    }
}
