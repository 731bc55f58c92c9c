/*
 * Logs each video playback event of a native express ad under the withdraw activity's tag. The
 * start, pause, init and complete events also log the ad's bound video player, described by
 * WithDrawActivity.describeVideoPlayer. The other callbacks log only the event name. No callback
 * changes any state.
 */
package unnamed;

import com.garrilix.yundong.Ui.WithDrawActivity;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

/**
 * TX广告视频播放状态监听代理
 */
public class WithDrawVideoListener implements NativeExpressMediaListener {

    public final WithDrawActivity activity;

    public WithDrawVideoListener(WithDrawActivity activity) {
        this.activity = activity;
    }

    /**
     * 视频缓存成功
     *
     * @param nativeExpressADView 广告 view
     */
    @Override
    public void onVideoCached(NativeExpressADView nativeExpressADView) {
        // Logs the event name only, without reading the ad view.
        LogUtils.logInfo(WithDrawActivity.getTag(activity), "TX onVideoCached");
    }

    /**
     * 视频播放完成
     *
     * @param nativeExpressADView 广告 view
     */
    @Override
    public void onVideoComplete(NativeExpressADView nativeExpressADView) {
        // Reads the VideoPlayer property from the ad's bound data and appends the activity's
        // description of it.
        LogUtils.logInfo(WithDrawActivity.getTag(activity), "TX onVideoComplete: "
                + WithDrawActivity.describeVideoPlayer(activity, nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
    }

    /**
     * 视频播放出错回调
     *
     * @param nativeExpressADView 广告 View
     * @param adError 错误信息
     */
    @Override
    public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
        // The AdError passed in is not written to the log.
        LogUtils.logInfo(WithDrawActivity.getTag(activity), "TX onVideoError");
    }

    /**
     * 视频初始化
     *
     * @param nativeExpressADView 广告 view
     */
    @Override
    public void onVideoInit(NativeExpressADView nativeExpressADView) {
        LogUtils.logInfo(WithDrawActivity.getTag(activity), "TX onVideoInit: "
                + WithDrawActivity.describeVideoPlayer(activity, nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
    }

    /**
     * 视频素材正在加载中
     *
     * @param nativeExpressADView 广告 view
     */
    @Override
    public void onVideoLoading(NativeExpressADView nativeExpressADView) {
        LogUtils.logInfo(WithDrawActivity.getTag(activity), "TX onVideoLoading");
    }

    /**
     * 视频广告页面关闭的回调
     *
     * @param nativeExpressADView 广告 view
     */
    @Override
    public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
        // Page close and page open log only their names.
        LogUtils.logInfo(WithDrawActivity.getTag(activity), "TX onVideoPageClose");
    }

    /**
     * 视频广告页面打开的回调
     *
     * @param nativeExpressADView 广告 view
     */
    @Override
    public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
        LogUtils.logInfo(WithDrawActivity.getTag(activity), "TX onVideoPageOpen");
    }

    /**
     * 视频暂停
     *
     * @param nativeExpressADView 广告 view
     */
    @Override
    public void onVideoPause(NativeExpressADView nativeExpressADView) {
        LogUtils.logInfo(WithDrawActivity.getTag(activity), "TX onVideoPause: "
                + WithDrawActivity.describeVideoPlayer(activity, nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
    }

    /**
     * 视频可播放的回调
     *
     * @param nativeExpressADView 广告 view
     */
    @Override
    public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {
        // The long argument is ignored; only the event name is logged.
        LogUtils.logInfo(WithDrawActivity.getTag(activity), "TX onVideoReady");
    }

    /**
     * 视频开始播放
     *
     * @param nativeExpressADView 广告 view
     */
    @Override
    public void onVideoStart(NativeExpressADView nativeExpressADView) {
        // Includes the player description at the start of playback, matching the pause and
        // completion events.
        LogUtils.logInfo(WithDrawActivity.getTag(activity), "TX onVideoStart: "
                + WithDrawActivity.describeVideoPlayer(activity, nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
    }
}
