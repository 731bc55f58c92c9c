/*
 * Drives express and reward-video ads for an activity. loadExpressAd requests one native express
 * ad. renderExpressAdList stores each result, gives it an ExpressFeedAdListener and renders it.
 * loadRewardVideoAd requests a reward video for the stored user id. Listener classes such as
 * NativeAdListener and RewardVideoAdCallback get and set this presenter's state through the static
 * accessors. Both load methods need AdSdkManager initialized first, or getAdManager throws.
 */
package unnamed;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.garrilix.yundong.Utils.AppApplication;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.pi.AdData;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告对接控制交互
 */
public class SignInAdPresenter implements PageLifecycle2 {
    final private String tag = "SignInAdPresenter";

    // 广告关联UI
    private Activity activity;
    private FrameLayout container;
    /**
     * Every rendered ad is kept here; this class only ever appends to the list.
     */
    private List<TTNativeExpressAd> expressAds = new ArrayList<>();

    private TTAdNative expressAdNative;
    private TTAdNative rewardAdNative;
    private TTRewardVideoAd rewardVideoAd;
    boolean adLoading = false;
    private boolean adReady = false;

    private GoldReportCallback listener;
    private String extraData;
    private ReportDoubleGoldModel adHelper;

    // 数据
    private String userId;
    private int rewardAmount;

    // 上报
    private AdReportModel reporter;

    // 全屏广告显示控制
    private boolean videoShown;

    // 按钮活动随机样式
    private int randomStyle = 2;
    private final int typeA = 1, typeB = 2, typeC = 3;

    /**
     * userId comes from the stored "sid" preference and is sent with reward video requests.
     */
    public SignInAdPresenter(Activity activity, FrameLayout container) {
        this.activity = activity;
        this.container = container;
        userId = PrefsKeyValueStore.getString("sid", activity);
        randomStyle = getRamdomStyle();
    }

    /**
     * Each static setter below stores its value in the presenter and returns it.
     */
    public static String getTag(SignInAdPresenter presenter) {
        return presenter.tag;
    }

    public static TTRewardVideoAd getRewardVideoAd(SignInAdPresenter presenter) {
        return presenter.rewardVideoAd;
    }

    public static boolean isVideoShown(SignInAdPresenter presenter) {
        return presenter.videoShown;
    }

    public static ReportDoubleGoldModel getAdHelper(SignInAdPresenter presenter) {
        return presenter.adHelper;
    }

    public static GoldReportCallback getListener(SignInAdPresenter presenter) {
        return presenter.listener;
    }

    public static String getExtraData(SignInAdPresenter presenter) {
        return presenter.extraData;
    }

    public static Activity getActivity(SignInAdPresenter presenter) {
        return presenter.activity;
    }

    public static boolean isAdReady(SignInAdPresenter presenter) {
        return presenter.adReady;
    }

    public static FrameLayout getContainer(SignInAdPresenter presenter) {
        return presenter.container;
    }

    public static TTRewardVideoAd setRewardVideoAd(SignInAdPresenter presenter, TTRewardVideoAd ad) {
        presenter.rewardVideoAd = ad;
        return ad;
    }

    public static boolean setAdReady(SignInAdPresenter presenter, boolean ready) {
        presenter.adReady = ready;
        return ready;
    }

    public static String formatPlayerState(SignInAdPresenter presenter, AdData.VideoPlayer player) {
        return presenter.formatPlayerState(player);
    }

    public static void renderExpressAdList(SignInAdPresenter presenter, List list) {
        presenter.renderExpressAdList(list);
    }

    public static boolean setVideoShown(SignInAdPresenter presenter, boolean shown) {
        presenter.videoShown = shown;
        return shown;
    }

    public static void sendReport(SignInAdPresenter presenter, String adId, String adSource, String aType, String method) {
        presenter.sendReport(adId, adSource, aType, method);
    }

    public static ReportDoubleGoldModel setAdHelper(SignInAdPresenter presenter, ReportDoubleGoldModel helper) {
        presenter.adHelper = helper;
        return helper;
    }

    /**
     * adHelper stays null until this or setAdHelper runs; this call replaces it with a new
     * ReportDoubleGoldModel wrapping the listener.
     */
    public void setListener(GoldReportCallback listener) {
        this.listener = listener;
        adHelper = new ReportDoubleGoldModel(this.listener);
    }

    public void setExtraData(String data) {
        extraData = data;
    }

    /**
     * i is between 0 and 9. Indexes 0, 3, 6 and 9 give typeA, so typeA has a 4 in 10 chance and
     * typeB and typeC 3 in 10 each; for example, rd = 0.47 gives i = 4 and typeB.
     */
    private int getRamdomStyle() {
        double rd = Math.random();
        int i = (int)(rd * 10);

        int[] code = {typeA, typeB, typeC, typeA, typeB, typeC, typeA, typeB, typeC, typeA};

        return code[i];
    }

    /**
     * 加载广告
     */
    public void loadExpressAd() {
        // A new TTAdNative is created on every load.
        expressAdNative = AdSdkManager.getAdManager().createAdNative(AppApplication.getAppContext());
        AdSdkManager.getAdManager().requestPermissionIfNecessary(activity);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdCodeIdUtils.getSplashAdCodeId())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setExpressViewAcceptedSize(320, 0)
                .setAdCount(1)
                .build();
        // Results arrive asynchronously in NativeAdListener, which is given this presenter.
        expressAdNative.loadNativeExpressAd(adSlot, new NativeAdListener(this));
    }

    private NativeExpressMediaListener mediaListener = new VideoAdListener2(this);

    /**
     * 渲染广告
     */
    private void renderExpressAdList(List<TTNativeExpressAd> arr) {
        for (TTNativeExpressAd ad : arr) {
            // A null entry ends the whole loop, so the ads after it are neither stored nor
            // rendered.
            if (null == ad) {
                return;
            }
            expressAds.add(ad);
            ad.setExpressInteractionListener(new ExpressFeedAdListener(this));

            // A render failure for one ad is printed and the loop moves on to the next.
            try {
                ad.render();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 重新加载广告
     */
    public void reloadExpressAd() {
        // Skips loading once the activity is finishing or destroyed, so a delayed reload does not
        // request ads for a closed screen.
        if (null != activity && !activity.isFinishing() && !activity.isDestroyed()) {
            loadExpressAd();
        }
    }

    public void loadPortraitRewardVideo() {
        loadRewardVideoAd(1);
    }

    public void loadRewardVideoAd(int orientation) {
        TTAdManager ttAdManager = AdSdkManager.getAdManager();
        AdSdkManager.getAdManager().requestPermissionIfNecessary(activity);
        rewardAdNative = ttAdManager.createAdNative(AppApplication.getAppContext());
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdCodeIdUtils.getFullScreenAltCodeId()) //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(rewardAmount)  //奖励的数量
                .setUserID(userId)//用户id,必传参数
                .setMediaExtra("media_extra") //附加参数，可选
                .setOrientation(orientation) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();

        // The outcome is delivered asynchronously to RewardVideoAdCallback, which is given this
        // presenter.
        rewardAdNative.loadRewardVideoAd(adSlot, new RewardVideoAdCallback(this));
    }

    /**
     * 广告上报
     */
    private void sendReport(String adId, String adSource, String aType, String method) {
        // The reporter is created on the first report and reused afterwards.
        if (null == reporter) {
            reporter = new AdReportModel();
        }
        reporter.reportAd(adId, adSource, aType, method);
    }


    private String formatPlayerState(AdData.VideoPlayer player) {
        // For example, state 1, duration 30000 and position 5000 give
        // {state:1,duration:30000,position:5000}; a null player gives null.
        if (player != null) {
            return "{state:" + player.getVideoState() + ",duration:" + player.getDuration()
                + ",position:" + player.getCurrentPosition() + "}";
        }
        return null;
    }
}
