/*
 * Logs the playback events of a native express video ad through LogUtils.logInfo, using the log
 * tag of the GuessIdiomView given to the constructor. The complete, init, pause and start events
 * add a description that GuessIdiomView.describePlayerOf builds from the ad's bound VideoPlayer
 * data. The other events log a fixed message only. None of the methods changes this listener's
 * state.
 */
package unnamed;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

/**
 * 腾讯原生视频广告播放监听器
 * <p>
 * 实现NativeExpressMediaListener接口,监听视频广告的各种播放事件
 * </p>
 *
 */
public class TxNativeVideoListener implements NativeExpressMediaListener {
    /**
     * Used for its log tag and for describing the video player.
     */
    public final GuessIdiomView presenter;

    /**
     * 构造函数
     *
     * @param fragment 持有日志标签的视图
     */
    public TxNativeVideoListener(GuessIdiomView fragment) {
        presenter = fragment;
    }

    /**
     * 视频缓存成功回调
     */
    @Override
    public void onVideoCached(NativeExpressADView adView) {
        // Logs a fixed message only.
        LogUtils.logInfo(GuessIdiomView.getLogTag(presenter), "TX onVideoCached");
    }

    /**
     * 视频播放完成回调
     */
    @Override
    public void onVideoComplete(NativeExpressADView view) {
        // The VideoPlayer property is read from the view's bound data each time this event fires.
        String videoDurDesc = GuessIdiomView.describePlayerOf(presenter,
                view.getBoundData().getProperty(AdData.VideoPlayer.class));
        LogUtils.logInfo(GuessIdiomView.getLogTag(presenter),
                "TX onVideoComplete: " + videoDurDesc);
    }

    /**
     * 视频播放错误回调
     */
    @Override
    public void onVideoError(NativeExpressADView adView, AdError error) {
        // The AdError argument is not included in the message.
        LogUtils.logInfo(GuessIdiomView.getLogTag(presenter), "TX onVideoError");
    }

    /**
     * 视频初始化完成回调
     */
    @Override
    public void onVideoInit(NativeExpressADView adView) {
        // Uses the same description helper as the complete, pause and start events.
        String videoDurDesc = GuessIdiomView.describePlayerOf(presenter,
                adView.getBoundData().getProperty(AdData.VideoPlayer.class));
        LogUtils.logInfo(GuessIdiomView.getLogTag(presenter),
                "TX onVideoInit: " + videoDurDesc);
    }

    /**
     * 视频加载中回调
     */
    @Override
    public void onVideoLoading(NativeExpressADView adView) {
        // Logs a fixed message only.
        LogUtils.logInfo(GuessIdiomView.getLogTag(presenter), "TX onVideoLoading");
    }

    /**
     * 视频落地页关闭回调
     */
    @Override
    public void onVideoPageClose(NativeExpressADView adView) {
        LogUtils.logInfo(GuessIdiomView.getLogTag(presenter), "TX onVideoPageClose");
    }

    /**
     * 视频落地页打开回调
     */
    @Override
    public void onVideoPageOpen(NativeExpressADView adView) {
        LogUtils.logInfo(GuessIdiomView.getLogTag(presenter), "TX onVideoPageOpen");
    }

    /**
     * 视频暂停回调
     */
    @Override
    public void onVideoPause(NativeExpressADView view) {
        // The pause event, like start and complete, gets the player description read at the time
        // of the event.
        String videoDurDesc = GuessIdiomView.describePlayerOf(presenter,
                view.getBoundData().getProperty(AdData.VideoPlayer.class));
        LogUtils.logInfo(GuessIdiomView.getLogTag(presenter),
                "TX onVideoPause: " + videoDurDesc);
    }

    /**
     * 视频开始回调
     */
    @Override
    public void onVideoStart(NativeExpressADView view) {
        // The player description is built at the moment the video starts.
        String videoDurDesc = GuessIdiomView.describePlayerOf(presenter,
                view.getBoundData().getProperty(AdData.VideoPlayer.class));
        LogUtils.logInfo(GuessIdiomView.getLogTag(presenter),
                "TX onVideoStart: " + videoDurDesc);
    }

    /**
     * 视频准备就绪回调
     *
     * @param view     广告视图
     * @param duration 视频时长
     */
    @Override
    public void onVideoReady(NativeExpressADView view, long duration) {
        // Logs a fixed message; the duration argument is not included.
        LogUtils.logInfo(GuessIdiomView.getLogTag(presenter), "TX onVideoReady");
    }

}
