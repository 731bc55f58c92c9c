/*
 * Plays a rewarded video ad and then asks the server to credit the reward. onCreate reads gold,
 * did and the isZhijie flag from the intent and shows a loading dialog. It then creates the ad
 * loader and requests an ad whose reward amount depends on that flag. A load listener wrapping
 * this activity drives the rest through the static accessors: it stores the loaded ad, toggles the
 * ready and completed flags, reports events and calls showAd. requestReward posts the user id and
 * a DES-encrypted, Base64-encoded JSON payload to the wgold endpoint.
 */
package com.garrilix.yundong.Ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.garrilix.yundong.R;
import com.garrilix.yundong.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.Random;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

import unnamed.AdCodeIdUtils;
import unnamed.AdReportModel;
import unnamed.AdSdkManager;
import unnamed.DelayedTask;
import unnamed.PrefsKeyValueStore;
import unnamed.SslTrustHelper;
import unnamed.DesEcbCipher;
import unnamed.HostConfig;
import unnamed.RewardVideoCallback;
import unnamed.RewardVideoLoadListener;

/**
 * 激励视频
 */
public class RewardVideoActivity extends BaseActivity {

    public TTAdNative adNative;
    public TTRewardVideoAd rewardVideoAd;
    public Handler handler = new Handler();
    public Runnable delayedTask = new DelayedTask(this);
    public Dialog loadingDialog;
    /**
     * Both default to 0 when the intent lacks the extra. gold only affects the reward amount when
     * isDirect is false, and did goes only into the encrypted payload.
     */
    public int gold, did;
    /**
     * Defaults to true when the extra is absent, which selects the random reward amount in loadAd.
     */
    public boolean isDirect;
    public AdReportModel reportHelper;
    public Context context;
    public String sessionId;
    /**
     * Set and read only through the static accessors, so the load listener and callback are what
     * change it.
     */
    public boolean rewardCompleted = false;
    public boolean adReady;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_reward_video);
        // context must be set before the preferences lookup below, which takes it as an argument.
        context = this;
        //step3:创建TTAdNative对象,用于调用广告请求接口
        TTAdManager ttAdManager = AdSdkManager.getAdManager();
        AdSdkManager.getAdManager().requestPermissionIfNecessary(this);
        gold = getIntent().getIntExtra("gold", 0);
        did = getIntent().getIntExtra("did", 0);
        isDirect = getIntent().getBooleanExtra("isZhijie", true);
        Log.d("TAG", "---------- 接收的 gold =" + gold);
        Log.d("TAG", "---------- 接收的 did =" + did);
        Log.d("TAG", "---------- 接收的 isZhijie =" + isDirect);
        sessionId = PrefsKeyValueStore.getString("sid",context);
        loadingDialog = createLoadingDialog(RewardVideoActivity.this, "加载中...", true);
        loadingDialog.show();
        // adNative must exist before loadAd, and gold, isDirect and sessionId must already be
        // read, since loadAd puts all of them into the ad slot.
        adNative = ttAdManager.createAdNative(getApplicationContext());

        loadAd(AdCodeIdUtils.getRewardVideoCodeId(), 1);
    }

    //step5:展示广告
    public final void showAd() {
        // The ad is shown only once it has loaded, the dialog exists and the activity is still
        // alive. Calls made before the ad arrives, or after the screen has closed, do nothing.
        if (null != rewardVideoAd && loadingDialog != null && !isFinishing() && !isDestroyed()) {
            rewardVideoAd.showRewardVideoAd(RewardVideoActivity.this);
            // Clearing the reference after showing means a second showAd call cannot play the same
            // ad again.
            rewardVideoAd = null;
            loadingDialog.dismiss();
        }
    }


    public static void setRewardVideoAd(RewardVideoActivity activity, TTRewardVideoAd ad) {
        activity.rewardVideoAd = ad;
    }

    public static TTRewardVideoAd getRewardVideoAd(RewardVideoActivity activity) {
        return activity.rewardVideoAd;
    }

    public static Handler getHandler(RewardVideoActivity activity) {
        return activity.handler;
    }

    public static boolean isAdReady(RewardVideoActivity activity) {
        return activity.adReady;
    }

    public static void setAdReady(RewardVideoActivity activity, boolean ready) {
        activity.adReady = ready;
    }

    public static boolean isDirect(RewardVideoActivity activity) {
        return activity.isDirect;
    }

    public static boolean isRewardCompleted(RewardVideoActivity activity) {
        return activity.rewardCompleted;
    }

    public static void setRewardCompleted(RewardVideoActivity activity, boolean completed) {
        activity.rewardCompleted = completed;
    }

    /**
     * Forwards its arguments to sendReport in the order received.
     */
    public static void reportEvent(RewardVideoActivity activity, String codeId, String sdk, String adType, String event) {
        activity.sendReport(codeId, sdk, adType, event);
    }

    /**
     * The report model is created lazily on first use and reused for every later report from this
     * activity.
     */
    public final void sendReport(String type, String codeId, String adtype, String empty) {
        if (reportHelper == null) {
            reportHelper = new AdReportModel();
        }
        reportHelper.reportAd(type, codeId, adtype, empty);
    }

    public final void loadAd(String codeId, int orientation) {
        Random random = new Random();
        // nextInt(30) gives 0 to 29, modulo 11 gives 0 to 10, and adding 20 gives 20 to 30. For
        // example, 25 % 11 = 3 gives 23. Values 20 to 27 come up three times as often as 28 to 30.
        int randomInt = random.nextInt(30) % 11 + 20;
        //step4:创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(!isDirect ? gold * 3 : randomInt)  //奖励的数量
                .setUserID("" + sessionId)//用户id
                .setMediaExtra("media_extra") //附加参数
                .setOrientation(orientation) //期望视频的播放方向
                .build();
        //step5:请求广告
        adNative.loadRewardVideoAd(adSlot, new RewardVideoLoadListener(RewardVideoActivity.this));
    }

    /**
     * Static so it only needs a context. The image's animation is started before the dialog is
     * created, so it is already running when the dialog appears.
     */
    public static Dialog createLoadingDialog(Context context, String msg, boolean flag_cancel) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.layout_progressbar, null);

        LinearLayout layout_progress_horizontal = (LinearLayout) v.findViewById(R.id.layout_progress_horizontal);// 加载布局
        ImageView progressBarImg = (ImageView) v.findViewById(R.id.iv_progress);
        TextView progressMsg = (TextView) v.findViewById(R.id.tv_progress);

        // 加载动画
        Animation progressAnim = AnimationUtils.loadAnimation(context, R.anim.progress_animation);
        // 使用ImageView显示动画
        progressBarImg.startAnimation(progressAnim);

        progressMsg.setText(msg);// 设置加载信息

        Dialog progressDialog = new Dialog(context, R.style.loading_dialog);

        progressDialog.setCanceledOnTouchOutside(false);
        // Touching outside never closes the dialog, and flag_cancel decides only whether the back
        // key does.
        progressDialog.setCancelable(flag_cancel);// 是否可以按“返回键”消失

        // 设置布局
        progressDialog.setContentView(layout_progress_horizontal, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        );
        return progressDialog;

    }

    /**
     * Sends sessionId in plain form as uid and again inside the encrypted data field. The reply is
     * handled asynchronously by RewardVideoCallback.
     */
    public void requestReward() {
        final OkHttpClient client = new OkHttpClient.Builder()
                .sslSocketFactory(SslTrustHelper.getSslSocketFactory())
                .hostnameVerifier(SslTrustHelper.getHostnameVerifier())
                .build();
        Log.d("TAG", "---------- did =" + did);
        FormBody.Builder builder = new FormBody.Builder()
                .add("uid", sessionId).add("data", "" + encryptParams(sessionId, did));

        RequestBody formBody = builder.build();
        Request request = new Request.Builder()
                .url(HostConfig.getHostUrl() + "Users/wgold")
                .post(formBody)
                .build();
        //Post请求发送数据
        Call call = client.newCall(request);
        call.enqueue(new RewardVideoCallback(this));
    }

    /**
     * Builds a JSON object of uid, did and the current Unix time in seconds, all as strings. It
     * DES-encrypts the UTF-8 bytes and Base64-encodes the result. Any exception yields an empty
     * string, so requestReward still posts, with an empty data field.
     */
    public String encryptParams(String uid, int did) {
        JSONObject params = new JSONObject();
        String encodeString_ECB = "";
        try {
            params.put("uid", uid);
            params.put("did", did + "");
            params.put("time", System.currentTimeMillis() / 1000 + "");
            byte[] encrypt_ECB = DesEcbCipher.encrypt("YOUR_ENCRYPTION_KEY".getBytes(), params.toString().getBytes("UTF-8"));
            // Base64.DEFAULT inserts line breaks every 76 characters and ends with a newline, so
            // the server receives the encoded text with those breaks.
            encodeString_ECB = Base64.encodeToString(encrypt_ECB, Base64.DEFAULT);
            Log.d("TAG", "---------- getZjStr encodeString_ECB =" + encodeString_ECB);

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return encodeString_ECB;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed here so its window does not outlive the activity when the screen
        // closes before showAd runs.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        rewardVideoAd = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The analytics agent's pause and resume calls are paired with the activity lifecycle so
        // that time on this screen is recorded.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
