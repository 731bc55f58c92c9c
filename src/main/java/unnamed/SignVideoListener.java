/*
 * Logs each video playback event of a native express ad under the sign activity's tag. The start,
 * pause, init and complete events also log a description of the ad's bound video player, built by
 * SignActivity.getVideoInfo. The other events log only the event name. No callback changes any
 * state.
 */
package unnamed;

import com.garrilix.yundong.Ui.SignActivity;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

public class SignVideoListener implements NativeExpressMediaListener {

    public final SignActivity activity;

    public SignVideoListener(SignActivity activity) {
        this.activity = activity;
    }

    /**
     * 视频缓存成功
     *
     * @param nativeExpressADView 广告 view
     */
    @Override
    public void onVideoCached(NativeExpressADView nativeExpressADView) {
        // Only the event name is logged; the ad view is not inspected.
        LogUtils.logInfo(SignActivity.getTag(activity), "TX onVideoCached");
    }

    /**
     * 视频播放完成
     *
     * @param nativeExpressADView 广告 view
     */
    @Override
    public void onVideoComplete(NativeExpressADView nativeExpressADView) {
        // The VideoPlayer property is read from the ad's bound data and described by the activity
        // before it is logged.
        LogUtils.logInfo(SignActivity.getTag(activity), "TX onVideoComplete: "
                + SignActivity.getVideoInfo(activity, nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
    }

    /**
     * 视频播放出错回调
     *
     * @param nativeExpressADView 广告 View
     * @param adError 错误信息
     */
    @Override
    public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
        // The AdError argument is not included in the log line.
        LogUtils.logInfo(SignActivity.getTag(activity), "TX onVideoError");
    }

    /**
     * 视频初始化
     *
     * @param nativeExpressADView 广告 view
     */
    @Override
    public void onVideoInit(NativeExpressADView nativeExpressADView) {
        LogUtils.logInfo(SignActivity.getTag(activity), "TX onVideoInit: "
                + SignActivity.getVideoInfo(activity, nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
    }

    /**
     * 视频素材正在加载中
     *
     * @param nativeExpressADView 广告 view
     */
    @Override
    public void onVideoLoading(NativeExpressADView nativeExpressADView) {
        LogUtils.logInfo(SignActivity.getTag(activity), "TX onVideoLoading");
    }

    /**
     * 视频广告页面关闭的回调
     *
     * @param nativeExpressADView 广告 view
     */
    @Override
    public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
        // Page open and close events log only their name.
        LogUtils.logInfo(SignActivity.getTag(activity), "TX onVideoPageClose");
    }

    /**
     * 视频广告页面打开的回调
     *
     * @param nativeExpressADView 广告 view
     */
    @Override
    public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
        LogUtils.logInfo(SignActivity.getTag(activity), "TX onVideoPageOpen");
    }

    /**
     * 视频暂停
     *
     * @param nativeExpressADView 广告 view
     */
    @Override
    public void onVideoPause(NativeExpressADView nativeExpressADView) {
        LogUtils.logInfo(SignActivity.getTag(activity), "TX onVideoPause: "
                + SignActivity.getVideoInfo(activity, nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
    }

    /**
     * 视频可播放的回调
     *
     * @param nativeExpressADView 广告 view
     */
    @Override
    public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {
        // The long argument is not logged.
        LogUtils.logInfo(SignActivity.getTag(activity), "TX onVideoReady");
    }

    /**
     * 视频开始播放
     *
     * @param nativeExpressADView 广告 view
     */
    @Override
    public void onVideoStart(NativeExpressADView nativeExpressADView) {
        // Logs the player description at the start of playback, matching pause and completion.
        LogUtils.logInfo(SignActivity.getTag(activity), "TX onVideoStart: "
                + SignActivity.getVideoInfo(activity, nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
    }
}
