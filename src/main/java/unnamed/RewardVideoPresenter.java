package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.garrilix.yundong.Bean.GoldEvent;
import com.garrilix.yundong.Bean.TaskContinueEvent;
import com.garrilix.yundong.Utils.AppApplication;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;

public class RewardVideoPresenter {
    public Activity activity;
    public RewardVideoAD gdtRewardVideoAd;
    public boolean isGdtLoaded = false;
    public boolean isCsjLoaded, isKsLoaded, isBdLoaded;
    public int retryCount;
    public GoldFetchListener rewardVideoListener;
    public GoldFetchListener2 presenterCallback;
    public String userId;
    public int rewardAmount;
    public String did;
    public Handler mainHandler;
    public String tag = "RewardVideoPresenter";
    public int rewardType;
    public int position;
    public boolean isFloatTask;
    public String taskId = "";
    public AdReportModel taskRewardRequester;
    public boolean isShowing;
    public boolean rewardCallbackDone;
    public boolean isLoading;
    public boolean isRequesting = false;
    public RewardVideoPresenter(Activity activity, int rewardAmount, String did) {
        this.rewardAmount = rewardAmount;
        this.did = did;
        this.activity = activity;
        isCsjLoaded = false;
        isKsLoaded = false;
        isBdLoaded = false;
        isShowing = false;
        userId = PrefsKeyValueStore.getString("sid", activity);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static Activity getActivity(RewardVideoPresenter p) { return p.activity; }
    public static String getTag(RewardVideoPresenter p) { return p.tag; }
    public static Handler getMainHandler(RewardVideoPresenter p) { return p.mainHandler; }
    public static int getRewardType(RewardVideoPresenter p) { return p.rewardType; }
    public static GoldFetchListener getRewardVideoListener(RewardVideoPresenter p) { return p.rewardVideoListener; }
    public static AdReportModel getTaskRewardRequester(RewardVideoPresenter p) { return p.taskRewardRequester; }
    public static void setShowing(RewardVideoPresenter p, boolean showing) { p.isShowing = showing; }
    public static void setRequesting(RewardVideoPresenter p, boolean requesting) { p.isRequesting = requesting; }
    public static boolean isLoading(RewardVideoPresenter p) { return p.isLoading; }
    public static boolean isFinishOnError(RewardVideoPresenter p) { return p.isLoading; }
    public static boolean isRewardCallbackDone(RewardVideoPresenter p) { return p.rewardCallbackDone; }
    public static boolean isCsjLoaded(RewardVideoPresenter p) { return p.isCsjLoaded; }
    public static void setCsjLoaded(RewardVideoPresenter p, boolean loaded) { p.isCsjLoaded = loaded; }
    public static boolean isKsLoaded(RewardVideoPresenter p) { return p.isKsLoaded; }
    public static void setKsLoaded(RewardVideoPresenter p, boolean loaded) { p.isKsLoaded = loaded; }
    public static int getRetryCount(RewardVideoPresenter p) { return p.retryCount; }
    public static void increaseRetryCount(RewardVideoPresenter p) { p.retryCount++; }
    public static void handleLoadFailed(RewardVideoPresenter p) { p.onFetchFail(); }
    public static void callRewardDone(RewardVideoPresenter p) { p.onRewardDone(); }
    public static void requestTaskReward(RewardVideoPresenter p, String codeId, String sdk, String adType, String event) {
        p.requestTaskRewardInternal(codeId, sdk, adType, event);
    }

    public final void onFetchFail() {
        isShowing = false;
        if (rewardVideoListener != null) {
            rewardVideoListener.onFetchGoldFail("RewardVideoErrorFull");
        }
    }


    public final void onRewardDone() {
        isShowing = false;
        rewardCallbackDone = true;

        LogUtils.logDebug(tag, "RewardVideo type = " + rewardType);

        switch (rewardType) {
            case 5000:
                EventBus.getDefault().post(new TaskContinueEvent(5000, position));
                break;
            case 3000: {
                String taskId2 = "";
                String taskType = "video";
                if (isFloatTask) {
                    taskId2 = taskId;
                    taskType = "index_video";
                }
                GoldEvent goldEvent = new GoldEvent(true, taskType, GoldEvent.POSITION_HOME, taskId2);
                EventBus.getDefault().post(goldEvent);
            }

            break;
            case 7000:
                EventBus.getDefault().post(new TaskContinueEvent(7000, position));
                break;
            case 2000:
                reportGold();
                break;
            case 4000:
                EventBus.getDefault().post(new TaskContinueEvent(TaskContinueEvent.GUESS_IDIOM, position));
                break;
        }

        LogUtils.logDebug(tag, "rewardVideoAd Callback");
    }


    public void setPosition(int pos, String tid) {
        this.position = pos;
        this.taskId = tid;
        if (position == GoldEvent.POSITION_HOME_HEADER_TASK_RIGHT_TOP
                || position == GoldEvent.POSITION_HOME_HEADER_TASK_RIGHT_BOTTOM
                || position == GoldEvent.POSITION_HOME_HEADER_TASK_LEFT_TOP
                || position == GoldEvent.POSITION_HOME_HEADER_TASK_LEFT_BOTTOM) {
            isFloatTask = true;
        } else {
            isFloatTask = false;
        }
        LogUtils.logError(tag, "Position = " + position + " taskId = " + taskId + " isFloatTask = " + isFloatTask);
    }


    public final void requestTaskRewardInternal(String versionId,
                                           String taskId, String userAuthorization, String useAuthTime) {
        if (taskRewardRequester == null) {
            taskRewardRequester = new AdReportModel();
        }
        taskRewardRequester.reportAd(versionId, taskId, userAuthorization, useAuthTime);

    }


    public void loadCsjAd(int orientation, String codeId) {
        TTAdManager mTTAdManager = AdSdkManager.getAdManager();
        AdSdkManager.getAdManager().requestPermissionIfNecessary(activity);
        //创建TTAdNative对象,用于调用广告请求接口
        TTAdNative mTTAdNative = mTTAdManager.createAdNative(AppApplication.getAppContext());
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(rewardAmount * 3)  //奖励的数量
                .setUserID(userId)//用户id
                .setMediaExtra("media_extra") //附加参数
                .setOrientation(orientation)//期望视频的播放方向
                .build();
        mTTAdNative.loadRewardVideoAd(adSlot, new RewardVideoLoadListener(this));
    }

    public void releaseHandler() {
        if (mainHandler != null) {
            mainHandler = null;
        }
    }


    public void loadKsAd(String ksCodeId) {
        KsScene scene = new KsScene.Builder(Long.parseLong(ksCodeId))
                .build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsRewardLoadListener(this));
    }

    public void loadGdtAd(String Id) {
        gdtRewardVideoAd = new RewardVideoAD(activity, AdCodeIdUtils.getGdtAppId(),
                Id, new GdtRewardListener(this));
        gdtRewardVideoAd.loadAD();
    }

    public void showAdByType(String codeId, int rewardType, int adType) {
        if (isShowing) {
            return;
        }
        isShowing = true;
        this.retryCount = 0;
        this.rewardType = rewardType;
        isRequesting = false;
        rewardCallbackDone = false;
        if (111 == adType) {
            //请求穿山甲激励视频
            loadCsjAd(1, AdCodeIdUtils.getFullScreenVideoCodeId());
        } else if (112 == adType) {
            //请求广点通激励视频
            loadGdtAd(AdCodeIdUtils.getGdtRewardVideoId());
        } else {
            //请求快手激励视频
            loadKsAd(AdCodeIdUtils.getDrawAdIdAlt());
        }
    }

    /**
     * 根据配置选择激励视频
     */
    public void showAd(int rewardType) {
        if (isShowing) {
            return;
        }
        isShowing = true;
        this.retryCount = 0;
        this.rewardType = rewardType;
        isRequesting = false;
        rewardCallbackDone = false;
        int typeSelector = SignTypeProvider.selectAdType();
        if (111 == typeSelector) {
            //请求穿山甲激励视频
            loadCsjAd(1, AdCodeIdUtils.getFullScreenVideoCodeId());
        } else if (112 == typeSelector) {
            //请求广点通激励视频
            loadGdtAd(AdCodeIdUtils.getGdtRewardVideoId());
        } else {
            //请求快手激励视频
            loadKsAd(AdCodeIdUtils.getDrawAdIdAlt());
        }
    }

    public void reportGold() {
        OkHttpClient httpClient = new OkHttpClient.Builder().sslSocketFactory(SslTrustHelper.getSslSocketFactory()).hostnameVerifier(SslTrustHelper.getHostnameVerifier()).build();
        LogUtils.logDebug(tag, "---------- did =" + did);
        RequestBody requestBody = new FormBody.Builder()
                .add("uid", userId)
                .add("taskid", taskId)
                .add("data", buildZjStr(userId, did) + "")
                .build();
        Request exch_Request = new Request.Builder()
                .url(HostConfig.getHostUrl() + "Users/wgold")
                .post(requestBody)
                .build();
        Call call_Exch = httpClient.newCall(exch_Request);
        call_Exch.enqueue(new ResponseCallback(this));
    }

    public String buildZjStr(String uid, String did) {
        String encodeStr = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", uid);
            jsonObject.put("did", did);
            jsonObject.put("taskid", taskId);
            jsonObject.put("time", System.currentTimeMillis() / 1000 + "");
            byte[] data = jsonObject.toString().getBytes("UTF-8");
            byte[] encrypt = DesEcbCipher.encrypt("YOUR_DATA_KEY".getBytes(), data);
            encodeStr = Base64.encodeToString(encrypt, Base64.DEFAULT);
            LogUtils.logDebug(tag, "---------- getZjStr encodeString_ECB =" + encodeStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encodeStr;
    }

    public void setListener(GoldFetchListener listener) {
        this.rewardVideoListener = listener;
    }

    public void setCallback(GoldFetchListener2 callback) {
        this.presenterCallback = callback;
    }

    public void setTaskInfo(int pos, String tid, String did) {
        this.position = pos;
        this.taskId = tid;
        this.did = did;
        if (position == GoldEvent.POSITION_HOME_HEADER_TASK_RIGHT_TOP
                || position == GoldEvent.POSITION_HOME_HEADER_TASK_RIGHT_BOTTOM
                || position == GoldEvent.POSITION_HOME_HEADER_TASK_LEFT_TOP
                || position == GoldEvent.POSITION_HOME_HEADER_TASK_LEFT_BOTTOM) {
            isFloatTask = true;
        } else {
            isFloatTask = false;
        }
        LogUtils.logError(tag, "Position = " + position + " taskId = " + taskId + " isFloatTask = " + isFloatTask);
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }


    public final void showKsRewardAd(KsRewardVideoAd ksRewardVideoAd) {
        if (ksRewardVideoAd != null && ksRewardVideoAd.isAdEnable() && null != activity) {
            ksRewardVideoAd.setRewardAdInteractionListener(new KsRewardAdListener(this));
            ksRewardVideoAd.showRewardVideoAd(activity, null);
        } else {
            LogUtils.logDebug(tag, "KS 暂无可用激励视频广告，请等待缓存加载或者重新刷新");
        }
    }
}
