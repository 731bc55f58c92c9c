/*
 * Shows the user's balance and a grid of withdraw amounts, checks the chosen amount and posts the
 * withdraw request, and binds WeChat when the user has not. onCreate binds the views and loads one
 * of two ad paths, then posts Users/info; the user data is stored through setUserInfo, and
 * showWithdrawInfo fills the page from it and picks a default rule. WeChat binding runs in three
 * steps, in the order their parameters require: requestWxAccessToken(code), then
 * requestWxUserInfo(openId, accessToken), then bindWechat(WechatBean). Gold-reward dialogs come in
 * as GoldEvent posts and are held back while the fragment state is saved, then replayed in
 * onResume. The static accessors at the end let other classes reach the activity's live fields and
 * methods.
 */
package com.garrilix.yundong.Ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.garrilix.yundong.Bean.BannerAdInfo;
import com.garrilix.yundong.Bean.GoldEvent;
import com.garrilix.yundong.Bean.RefreshHomeEvent;
import com.garrilix.yundong.Bean.UserInfo;
import com.garrilix.yundong.Bean.WechatBean;
import com.garrilix.yundong.Bean.WithdrawNoteRulesBean;
import com.garrilix.yundong.R;
import com.garrilix.yundong.Utils.AppApplication;
import com.garrilix.yundong.View.BannerAdView;
import com.garrilix.yundong.base.BaseFragmentActivity;
import com.lechuan.midunovel.view.FoxWallView;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdCodeIdUtils;
import unnamed.TimeGate;
import unnamed.DeviceUtils2;
import unnamed.LogUtils;
import unnamed.Prefs;
import unnamed.PrefsKeyValueStore;
import unnamed.SslTrustHelper;
import unnamed.ToastUtils;
import unnamed.WithdrawCallback;
import unnamed.WithdrawDownloadListener;
import org.greenrobot.eventbus.EventBus;
import unnamed.FloatAdManager;
import unnamed.DensityUtils;
import unnamed.StatisticsManager;
import unnamed.H5TaskPresenter;
import org.greenrobot.eventbus.Subscribe;
import unnamed.TransparentDialog;
import unnamed.LoadingDialog;
import unnamed.ItemListAdapter;
import unnamed.GoldDialogFragment;
import unnamed.HostConfig;
import unnamed.BannerAdPresenter;
import unnamed.GoldFetchListener;
import unnamed.AppDownloadPresenter;
import unnamed.WithDrawClickListener;
import unnamed.WithdrawCallback2;
import unnamed.WithDrawCallback2;
import unnamed.AdSdkManager;
import unnamed.BannerAdListener;
import unnamed.BindWechatCallback;
import unnamed.RequestParamBuilder;
import unnamed.WithDrawAdListener3;
import unnamed.DeviceUtils3;
import unnamed.WithDrawVideoListener;
import unnamed.WithdrawRuleAdapter;
import com.gyf.immersionbar.ImmersionBar;
import unnamed.WithDrawClickListener2;
import unnamed.WithDrawAdListener;
import unnamed.WithDrawAdListener2;
import unnamed.WithDrawAdListener4;
import unnamed.AdVariantPicker;
import unnamed.WithDrawAppDownloadListener;
import unnamed.RequestInterceptor;
import unnamed.UserInfoCallback;
import unnamed.RuleItemClickListener;
import unnamed.WechatUserInfoCallback;
import unnamed.BannerExpressListener;

/**
 * 提现页面
 */
public class WithDrawActivity extends BaseFragmentActivity implements View.OnClickListener, UnifiedBannerADListener, GoldFetchListener, BannerAdListener {

    /**
     * The same id registers the WXAPI and is sent as the appid query parameter of the access-token
     * request, so both steps must use the same value.
     */
    private static final String APPID = "YOUR_WX_APP_ID";

    /**
     * showWithdrawInfo fills balanceTv and the two precaution texts from userInfo;
     * updateExplainText writes withdrawDescTv for the selected rule.
     */
    public TextView balanceTv, withdrawDescTv, precautionsTv, precautionsDescTv;
    public GridView rulesGrid;
    /**
     * Each showLoadingDialog call replaces this reference with a new dialog, so
     * dismissLoadingDialog only reaches the one shown most recently.
     */
    public LoadingDialog progressDialog;
    public String TAG = "WithDrawActivity";
    public Context context;
    public FrameLayout expressContainer;
    /**
     * Read from the "sid" preference in onCreate and sent as "uid" in every backend request;
     * requestUserInfo reads the preference again rather than using this field.
     */
    public String sessionId;
    public PrefsKeyValueStore pageHelper;
    /**
     * Stays null until it is set through setUserInfo; checkWithdrawable and showWithdrawInfo both
     * treat null as a failed load.
     */
    public UserInfo userInfo;
    public LinearLayout bannerAdLayout;
    public BannerAdView bannerAdView;
    public BannerAdInfo bannerAdInfo;
    public ItemListAdapter<WithdrawNoteRulesBean> ruleAdapter;
    public WithDrawActivity.WechatCodeReceiver wechatReceiver;
    /**
     * The rule the withdraw button acts on; showWithdrawInfo sets a default, and it stays null
     * when no default applies (see showWithdrawInfo).
     */
    public WithdrawNoteRulesBean selectedRule;
    public GoldDialogFragment tipDialog;
    public IWXAPI wxApi;
    public String adCodeId;
    public boolean isAdRendered = false;
    /**
     * Exposed to other classes through getMediaListener.
     */
    public NativeExpressMediaListener mediaListener = new WithDrawVideoListener(this);

    @Override
    public void initStatusBar() {
        // Makes the status and navigation bars white with dark status icons; fitsSystemWindows
        // keeps the layout below the status bar.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor("#ffffff");
        immersionBar.statusBarDarkFont(true);
        immersionBar.fitsSystemWindows(true);
        immersionBar.navigationBarColor("#ffffff");
        immersionBar.barColor("#ffffff");
        // This later call overrides the earlier dark-font setting and adds the 0.2 alpha the
        // library applies where dark status icons are not supported.
        immersionBar.statusBarDarkFont(true, 0.2f);
        // init() applies every setting made above, so it has to stay the last call.
        immersionBar.init();
    }

    //loading信息
    public void showLoadingDialog() {
        // Uses the context field, so it only works after onCreate has assigned context.
        progressDialog = new LoadingDialog(context, "加载中...", true, true);
        // Touches outside the dialog do not close it, so it stays up while a request is running.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    public void dismissLoadingDialog() {
        // The null check lets this run safely even if no dialog was ever shown.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    //提现结果dialog
    public void showWithdrawResultDialog(int type) {
        // Type 0 means WeChat is not bound, 1 means the balance is too low, 2 is a general
        // failure, and any other value means success. checkWithdrawable only passes 0 to 2, so the
        // success case comes from elsewhere. A new dialog is built on every call.
        TransparentDialog mCashOutDialog = new TransparentDialog(context, true);
        mCashOutDialog.setCanceledOnTouchOutside(true);
        View inflate = View.inflate(context, R.layout.dialog_withdraw, null);
        TextView tvMsg = inflate.findViewById(R.id.tv_msg);
        ImageView ivType = inflate.findViewById(R.id.iv_type);
        Button threeBeiBtn = inflate.findViewById(R.id.three_bei_btn);
        if (type == 0) {
            threeBeiBtn.setText("立即绑定");
            tvMsg.setText("微信未绑定");
            ivType.setBackgroundResource(R.drawable.shibai);
        } else if (type == 1) {
            threeBeiBtn.setText("做任务");
            tvMsg.setText("提交失败，余额不足");
            ivType.setBackgroundResource(R.drawable.shibai);
        } else if (type == 2) {
            threeBeiBtn.setText("知道了");
            tvMsg.setText("提交失败，请稍后再试");
            ivType.setBackgroundResource(R.drawable.shibai);
        } else {
            threeBeiBtn.setText("知道了");
            tvMsg.setText("提交成功");
            // On success, two refresh events are posted so the home main and "me" screens reload
            // their data after the balance changes.
            EventBus.getDefault().post(new RefreshHomeEvent(true, RefreshHomeEvent.POSITION_HOME_MAIN));
            EventBus.getDefault().post(new RefreshHomeEvent(true, RefreshHomeEvent.POSITION_HOME_ME));
            ivType.setBackgroundResource(R.drawable.tijiaochenggong);
        }
        // The listener gets the type code and the dialog, so it can act differently for each case
        // (for example binding for 0, or tasks for 1) and close the dialog.
        threeBeiBtn.setOnClickListener(new WithDrawClickListener2(this, type, mCashOutDialog));
        mCashOutDialog.setDialogView(inflate);
        mCashOutDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fragment transactions are allowed again once the activity has resumed, so this flag is
        // cleared before a deferred gold dialog is replayed below.
        isStateSaved = false; // 该Activity上的FragmentManager状态保存无效
        if (pendingGoldShow) {
            // Replays the gold dialog that onGoldEventEvent put off while the state was saved. The
            // replay always uses showGoldDialog, whatever the stored type was. Clearing type and
            // the flag afterwards makes sure it shows only once.
            showGoldDialog(type, taskId, pkgName);
            this.type = "";
            pendingGoldShow = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        isStateSaved = false;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // After onSaveInstanceState, a fragment commit throws IllegalStateException. This flag
        // makes onGoldEventEvent defer its dialog instead of showing it.
        isStateSaved = true;
    }

    public static OkHttpClient createHttpClient() {
        // Builds a new client with RequestInterceptor on every call; only the two WeChat API
        // requests use it.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .addInterceptor(new RequestInterceptor())
                .build();
        return httpClient;
    }

    //初始化
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here: context must be set before initViews, because it casts context to
        // Activity for FloatAdManager. initViews must run before the ad choice, because initListAd
        // and loadExpressAd do nothing while txAdLayout and adLayout are null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.with_draw_layout);
        // Registers with EventBus so onGoldEventEvent receives events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        initialized = true;
        presenter = new H5TaskPresenter(this, this, null);
        initStatusBar();
        initReceiver();
        context = WithDrawActivity.this;
        pageHelper = PrefsKeyValueStore.getInstance(context);
        sessionId = PrefsKeyValueStore.getString("sid", context);
        initViews();
        // For example, if pickVariant returns 162, the GDT template ad shows in txAdLayout; any
        // other value shows the TT feed list in adLayout.
        int htgs = AdVariantPicker.pickVariant();
        //162时使用广点通模板广告，否则使用穿山甲列表广告
        if (htgs == 162) {
            this.loadExpressAd();
        } else {
            initListAd();
        }
        // The loading dialog covers the Users/info request started next.
        showLoadingDialog();
        postUserInfo(sessionId);
        requestUserInfo();
    }

    //请求用户数据
    public final void requestUserInfo() {
        // Despite its name, this requests banner ads for the stored sid. This activity implements
        // BannerAdListener, and its onBannerLoaded and onError handle the result.
        BannerAdPresenter fetcher = new BannerAdPresenter(this);
        String sessionId = PrefsKeyValueStore.getString("sid", context);
        fetcher.requestAds(sessionId);
    }

    public final ADSize createBannerSize() {
        // Full width with automatic height lets the template ad take the container's width and its
        // own content height.
        return new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
    }

    public FrameLayout txAdLayout;
    public View adLayout;
    public FoxWallView foxWallView;
    public FloatAdManager foxWallManager;

    public List<TTNativeExpressAd> adList;
    public TTAdNative adNative;

    public final void initListAd() {
        // Does nothing unless initViews has already bound both ad containers.
        if (txAdLayout != null && adLayout != null) {
            txAdLayout.setVisibility(View.GONE);
            adLayout.setVisibility(View.VISIBLE);
            // adNative must exist before loadFeedAd runs at the end of this method, because
            // loadFeedAd calls it directly.
            adNative = AdSdkManager.getAdManager().createAdNative(AppApplication.getAppContext());
            AdSdkManager.getAdManager().requestPermissionIfNecessary(this);
            listView = findViewById(R.id.my_list);
            adList = new ArrayList<>();
            // The adapter wraps adList itself, so renderAdList changes this same list and then
            // calls notifyDataSetChanged.
            adapter = new MixedAdListAdapter(this, adList);
            listView.setAdapter(adapter);
            loadFeedAd();
        }
    }

    //初始化控件
    public final void initViews() {
        ImageView backIv = (ImageView) findViewById(R.id.backIv);
        balanceTv = (TextView) findViewById(R.id.balanceContentTv);
        TextView withdrawRecordTv = (TextView) findViewById(R.id.withdrawRecordTv);
        Button withdrawBtn = (Button) findViewById(R.id.withdrawBtn);
        rulesGrid = (GridView) findViewById(R.id.withdrawGv);
        expressContainer = (FrameLayout) findViewById(R.id.express_container);
        withdrawDescTv = (TextView) findViewById(R.id.withdrawDesTv);
        bannerAdLayout = (LinearLayout) findViewById(R.id.bannerAdLay);
        bannerAdView = (BannerAdView) findViewById(R.id.bannerAdView);
        precautionsTv = (TextView) findViewById(R.id.precautionsTv);
        precautionsDescTv = (TextView) findViewById(R.id.precautionsDesTv);
        bannerContainer = (ViewGroup) this.findViewById(R.id.bannerContainer);
        // Hidden from the start; onNoAD hides it again before it falls back to the TT banner.
        bannerContainer.setVisibility(View.GONE);

        adLayout = findViewById(R.id.ad_layout);
        txAdLayout = findViewById(R.id.tx_ad_lay);

        foxWallView = findViewById(R.id.TMAw1);
        // The cast to Activity depends on context already holding this activity, which onCreate
        // sets up before calling here.
        foxWallManager = new FloatAdManager((Activity) context);
        foxWallManager.onFloatViewReady(foxWallView);
        backIv.setOnClickListener(this);
        withdrawBtn.setOnClickListener(this);
        withdrawRecordTv.setOnClickListener(this);
    }

    /**
     * 将APP注册到微信
     */
    public final void registerWxApi() {
        // Creates the WXAPI with signature checking turned off and registers the app id. It is
        // reached from outside through callRegisterWxApi and stored for getWxApi.
        wxApi = WXAPIFactory.createWXAPI(this, APPID, false);
        wxApi.registerApp(APPID);
    }

    //信息刷新
    public void postUserInfo(String sessionId) {
        // Builds a client with the socket factory and hostname verifier from SslTrustHelper;
        // postWithdraw uses the same setup.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .sslSocketFactory(SslTrustHelper.getSslSocketFactory())
                .hostnameVerifier(SslTrustHelper.getHostnameVerifier()).build();
        // Sends the uid with device, network and app version details; the numeric version code is
        // turned into a string by concatenating it with "".
        FormBody formBody = new FormBody.Builder()
                .add("uid", sessionId)
                .add("os_version", DeviceUtils3.getOsVersion())
                .add("device_brand", DeviceUtils3.getBrand())
                .add("imei", DensityUtils.valueOrEmpty(DeviceUtils2.getDeviceId(AppApplication.getAppContext())))
                .add("imei1", DensityUtils.valueOrEmpty(DeviceUtils2.getImeiBySlot(AppApplication.getAppContext(), 0)))
                .add("imei2", DensityUtils.valueOrEmpty(DeviceUtils2.getImeiBySlot(AppApplication.getAppContext(), 1)))
                .add("mac", DensityUtils.valueOrEmpty(Prefs.getOr("KEY_MAC_ADDRESS", "")))
                .add("uuid", DeviceUtils2.getDeviceId(AppApplication.getAppContext()))
                .add("ip", Prefs.getOr("KEY_IP_ADDRESS", ""))
                .add("app_version", DeviceUtils3.getVersionName(AppApplication.getAppContext()))
                .add("version", "" + DeviceUtils3.getVersionCode(AppApplication.getAppContext()))
                .build();
        Request request = new Request.Builder()
                .url(HostConfig.getHostUrl() + "Users/info")
                .post(formBody)
                .build();
        // OkHttp calls the UserInfoCallback on a worker thread, so any view update that follows
        // from the response has to go back to the main thread.
        httpClient.newCall(request).enqueue(new UserInfoCallback(this));
    }

    //单机点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backIv:
                // Closes the page.
                finish();
                break;
            case R.id.withdrawRecordTv:
                Intent intent2 = new Intent(this, WithDrawDataActivity.class);
                this.startActivity(intent2);
                break;
            case R.id.withdrawBtn:
                //检查提现检查
                if (checkWithdrawable()) {
                    // The dialog is shown before the request starts; nothing in postWithdraw
                    // dismisses it, so that is left to the code that handles the response.
                    showLoadingDialog();
                    postWithdraw(selectedRule.getMoney());
                }
                // This float-ad refresh and the statistics event below run on every click,
                // including clicks where the check failed.
                if (foxWallManager != null && foxWallView != null) {
                    foxWallManager.onFloatViewReady(foxWallView);
                }

                //广告统计提现点击
                StatisticsManager.getInstance().onEvent(context, "count_into_money");
                break;
            default:
                break;
        }
    }

    /**
     * 检查提现打开条件是否满足
     *
     * @return 检查结果
     */
    public final boolean checkWithdrawable() {
        // Checks run in this order: the response has rules, the amount is within the balance,
        // WeChat is bound, and the account status is not 0. The first one that fails decides what
        // the user sees. Example: rule money "10" with balance "5.5" gives 10 > 5.5, so dialog 1
        // is shown and the method returns false, even if WeChat is unbound.
        boolean withdrawEnabled = false;
        if ((userInfo != null) && (selectedRule != null)) {
            List<WithdrawNoteRulesBean> rulesList = userInfo.getWithdraw_note_rules();
            String rmbStr = selectedRule.getMoney();
            if (rulesList == null || rulesList.isEmpty()) {
                //非法情况，未获取到服务器返回数据
                showWithdrawResultDialog(2);
            } else {
                // parseDouble throws NumberFormatException if either money string is not numeric,
                // so the server must send plain decimal strings.
                double moneyNum = Double.parseDouble(rmbStr);
                double balance = Double.parseDouble(userInfo.getMoney());
                if (moneyNum > balance) {
                    //提现金额超出余额
                    showWithdrawResultDialog(1);

                } else if (!userInfo.isBind_wx()) {
                    //未绑定微信
                    showWithdrawResultDialog(0);

                } else if (userInfo.getStatus() == 0) {
                    //用户被禁用
                    ToastUtils.show("你账号异常，已被限制提现");

                } else {
                    //允许提现提
                    withdrawEnabled = true;
                }
            }
        } else {
            //非法情况，未获取到服务器返回数据
            showWithdrawResultDialog(2);
        }
        return withdrawEnabled;
    }

    //提现金额
    public final void postWithdraw(String money) {
        // The amount is sent twice: as plain "money" and inside "data", which RequestParamBuilder
        // builds from the uid and the amount.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .sslSocketFactory(SslTrustHelper.getSslSocketFactory())
                .hostnameVerifier(SslTrustHelper.getHostnameVerifier()).build();
        FormBody formBody =
                new FormBody.Builder()
                        .add("uid", sessionId)
                        .add("money", money)
                        .add("data", RequestParamBuilder.encryptMoneyPayload(sessionId, money))
                        .add("os_version", DeviceUtils3.getOsVersion())
                        .add("device_brand", DeviceUtils3.getBrand())
                        .add("imei", DensityUtils.valueOrEmpty(DeviceUtils2.getDeviceId(AppApplication.getAppContext())))
                        .add("imei1", DensityUtils.valueOrEmpty(DeviceUtils2.getImeiBySlot(AppApplication.getAppContext(), 0)))
                        .add("imei2", DensityUtils.valueOrEmpty(DeviceUtils2.getImeiBySlot(AppApplication.getAppContext(), 1)))
                        .add("mac", DensityUtils.valueOrEmpty(Prefs.getOr("KEY_MAC_ADDRESS", "")))
                        .add("uuid", DeviceUtils2.getDeviceId(AppApplication.getAppContext()))
                        .add("ip", Prefs.getOr("KEY_IP_ADDRESS", ""))
                        .add("app_version", DeviceUtils3.getVersionName(AppApplication.getAppContext()))
                        .add("version", "" + DeviceUtils3.getVersionCode(AppApplication.getAppContext()))
                        .build();
        Request request = new Request.Builder()
                .url(HostConfig.getHostUrl() + "Users/withdraw")
                .post(formBody)
                .build();
        // The response goes to WithdrawCallback2, which is a different class from
        // WithDrawCallback2 used for the WeChat token request.
        httpClient.newCall(request).enqueue(new WithdrawCallback2(this));
    }

    //根据授权code获取微信access_token
    public void requestWxAccessToken(String code) {
        // Example: for code "abc", the query string ends in
        // "&code=abc&grant_type=authorization_code", and the appid and secret come first.
        OkHttpClient httpClient = createHttpClient();
        String querys = String.format("?appid=%s&secret=%s&code=%s&grant_type=%s"
                , APPID, "YOUR_WX_APP_SECRET", code, "authorization_code");
        Request request = new Request.Builder()
                .url(HostConfig.outsideUrl("https://api.weixin.qq.com/sns/oauth2/access_token" + querys))
                .get()
                .build();
        // WithDrawCallback2 handles the token response; its openid and access token are what
        // requestWxUserInfo expects.
        httpClient.newCall(request).enqueue(new WithDrawCallback2(this));
    }

    //根据微信信息获取用户信息
    public void requestWxUserInfo(String openId, String accessToken) {
        OkHttpClient httpClient = createHttpClient();
        // Asks for the profile with lang=zh_CN, so text fields come back in Chinese.
        String querys = String.format("?lang=zh_CN&access_token=%s&openid=%s", accessToken, openId);
        Request request = new Request.Builder()
                .url(HostConfig.outsideUrl("https://api.weixin.qq.com/sns/userinfo" + querys))
                .get()
                .build();
        // WechatUserInfoCallback receives the profile, which has the shape bindWechat reads from
        // WechatBean.
        httpClient.newCall(request).enqueue(new WechatUserInfoCallback(this));
    }

    //执行微信绑定
    public void bindWechat(WechatBean wechatBean) {
        // Unlike the other backend calls, this uses a plain OkHttpClient without SslTrustHelper or
        // RequestInterceptor.
        OkHttpClient httpClient = new OkHttpClient();
        FormBody formBody = new FormBody.Builder()
                .add("uid", sessionId)
                .add("unionid", wechatBean.getUnionid())
                .add("openid", wechatBean.getOpenid())
                .add("nickName", wechatBean.getNickname())
                .add("avatarUrl", wechatBean.getHeadimgurl())
                .add("gender", wechatBean.getSex() == 2 ? "女" : "男")
                .add("province", wechatBean.getProvince())
                .add("city", wechatBean.getCity())
                .build();
        Request request = new Request.Builder()
                .url(HostConfig.getHostUrl() + "Users/bindWx")
                .post(formBody)
                .build();
        // BindWechatCallback handles the server's answer to the bind request.
        httpClient.newCall(request).enqueue(new BindWechatCallback(this));
    }

    @Override
    public void onBannerLoaded(List<BannerAdInfo> adInfoList) {
        // A null or empty list hides the banner area; otherwise only the first entry is used and
        // the rest are ignored.
        if (adInfoList == null || adInfoList.isEmpty()) {
            bannerAdLayout.setVisibility(View.GONE);
        } else {
            bannerAdInfo = adInfoList.get(0);
            bannerAdLayout.setVisibility(View.VISIBLE);
            bannerAdView.setBannerAdInfo(bannerAdInfo);
            // The click listener is built with this activity, and getBannerAdInfo exposes the
            // entry it will act on.
            bannerAdView.setOnClickListener(new WithDrawClickListener(this));
        }
    }

    @Override
    public void onError(int errCode, String errMsg) {
        LogUtils.logError(TAG, "errCode = " + errCode + " errMsg = " + errMsg);
        // On a banner error the banner area is hidden, so the page shows no empty frame.
        bannerAdLayout.setVisibility(View.GONE);
    }

    public boolean initialized;
    public ListView listView;

    public final void initReceiver() {
        // The receiver is an inner class so it can call requestWxAccessToken; onDestroy
        // unregisters it.
        wechatReceiver = new WechatCodeReceiver();
        IntentFilter iFilter = new IntentFilter();
        // Only this action is listened for; WechatCodeReceiver checks it again before reading the
        // code.
        iFilter.addAction("com.updata.personal");
        registerReceiver(wechatReceiver, iFilter);
    }

    public final void updateExplainText() {
        // The second branch reads userInfo, so this must only run once userInfo is set;
        // showWithdrawInfo makes sure of that before calling here. getIs_nuser must not be null,
        // because equals is called on it.
        if (selectedRule == null) {
            return;
        }
        // Example: is_nuser "0", rule money "20" and balance "12.3" skip the first branch, and 20
        // > 12.3 shows the not-enough tips. A balance of "25" would show the HTML explanation
        // instead.
        if (selectedRule.getIs_nuser().equals("1") && !TextUtils.isEmpty(selectedRule.getWithdraw_explain())) {
            withdrawDescTv.setText(Html.fromHtml(selectedRule.getWithdraw_explain()));
        } else if (Double.parseDouble(selectedRule.getMoney()) > Double.parseDouble(userInfo.getMoney())) {
            withdrawDescTv.setText(selectedRule.getMoney_not_enough_tips());
        } else {
            withdrawDescTv.setText(Html.fromHtml(selectedRule.getWithdraw_explain()));
        }
    }

    public final void showWithdrawInfo() {
        // Without user data the page cannot work, so it shows a toast and closes.
        if (userInfo == null) {
            ToastUtils.show("获取提现数据失败，请稍后再试！");
            finish();
            return;
        }
        precautionsTv.setText(Html.fromHtml(userInfo.getWithdraw_note_item_title()));
        precautionsDescTv.setText(Html.fromHtml(userInfo.getWithdraw_note_item_content()));
        expressContainer.setVisibility(View.GONE);
        // Example: money "3.50" is shown as "≈3.50元".
        balanceTv.setText("≈" + userInfo.getMoney() + "元");
        List<WithdrawNoteRulesBean> rulesList = userInfo.getWithdraw_note_rules();
        if (rulesList == null) {
            return;
        }
        // The adapter is created once; later calls only swap its items, so the grid keeps the same
        // adapter.
        if (ruleAdapter == null) {
            ruleAdapter = new WithdrawRuleAdapter(this, this, R.layout.item_withdraw, rulesList);
            rulesGrid.setAdapter(ruleAdapter);
        } else {
            ruleAdapter.replaceItems(rulesList);
        }
        rulesGrid.setOnItemClickListener(new RuleItemClickListener(this, rulesList));
        // An empty list goes into this branch on purpose. That keeps the else branch's get(0) from
        // running on an empty list. Because of the size check, an empty or one-item list ends up
        // with no selection here.
        if ("1".equals(userInfo.getIsTx()) || userInfo.isOldUser() || rulesList.isEmpty()) {
            // Example: an old user with three rules gets index 1 selected. A new user who has
            // never withdrawn gets index 0. An old user with just one rule gets no selection, so
            // selectedRule keeps its earlier value, which may be null.
            if (rulesList.size() >= 2) {
                // Only index 0 is cleared; select flags on the other items are left as they are.
                rulesList.get(0).setSelect(false);
                rulesList.get(1).setSelect(true);
                selectedRule = rulesList.get(1);
                updateExplainText();
                ruleAdapter.notifyDataSetChanged();
            }
        } else {
            rulesList.get(0).setSelect(true);
            selectedRule = rulesList.get(0);
            updateExplainText();
            ruleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Set when a gold event arrives after onSaveInstanceState; onResume reads it and clears it.
     */
    public boolean pendingGoldShow;
    //回掉弹窗
    @Override
    public void onFetchGoldSuccess(int gold, String accesskey) {
        // Clearing pendingToken means the next "ad" gold event shows the gold dialog instead of
        // loading another ad.
        showRewardDialog(gold);
        pendingToken = "";
        LogUtils.logError(TAG, "msg = " + accesskey + " gold = " + gold);
    }

    @Override
    public void onFetchGoldFail(String msg) {
        // Only logs; pendingToken is kept, so a later "ad" event will try loading the ad again.
        LogUtils.logError(TAG, "errMsg = " + msg);
    }

    public final void showGoldDialog(String type, String taskId, String pkgName) {
        // TimeGate can block the dialog even when the activity is alive.
        if (isFinishing() || isDestroyed() || !TimeGate.canShowGoldDialog()) {
            return;
        }
        // One fragment is reused across events, and it is only shown again when it is not already
        // showing. action is read from the field rather than passed in, so onGoldEventEvent must
        // have set it first.
        if (goldDialog == null) {
            goldDialog = GoldDialogFragment.newInstance();
            goldDialog.showDialogWithValue(getSupportFragmentManager(), TAG, type, action, GoldEvent.POSITION_HOME, taskId, pkgName, RefreshHomeEvent.POSITION_HOME_OTHER);
        } else if (!goldDialog.isShowing()) {
            goldDialog.showDialogWithValue(getSupportFragmentManager(), TAG, type, action, GoldEvent.POSITION_HOME, taskId, pkgName, RefreshHomeEvent.POSITION_HOME_OTHER);
        }
        // A new dismiss callback is set on every call and replaces the one set before.
        goldDialog.setDismissCallback(success -> new WithdrawCallback(this).onDismiss());
    }

    public boolean isStateSaved;

    public final void showRewardDialog(int gold) {
        // Works like showGoldDialog but uses its own fragment and its own TimeGate check, so both
        // dialogs can be limited separately.
        if (isFinishing() || isDestroyed() || !TimeGate.canShowRewardDialog()) {
            return;
        }
        if (tipDialog == null) {
            tipDialog = GoldDialogFragment.newInstance();
            tipDialog.showDialog(getSupportFragmentManager(), TAG, gold, RefreshHomeEvent.POSITION_HOME_OTHER);
        } else if (!tipDialog.isShowing()) {
            tipDialog.showDialog(getSupportFragmentManager(), TAG, gold, RefreshHomeEvent.POSITION_HOME_OTHER);
        }
        tipDialog.setDismissCallback(success -> new WithdrawCallback(this).onDismiss());
    }

    /**
     * goldDialog, taskId, type, action and pkgName hold the last GoldEvent, so onResume can replay
     * it later.
     */
    public GoldDialogFragment goldDialog;
    public String taskId;
    public String type;
    public String action;
    public String pkgName;
    public H5TaskPresenter presenter;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoldEventEvent(GoldEvent goldEvent) {
        // Only visible events aimed at the withdraw position are handled; events for other screens
        // are ignored here.
        if (goldEvent == null || !goldEvent.isShow()
                || goldEvent.getPosition() != GoldEvent.POSITION_WITH_DRAW) {
            return;
        }
        this.type = goldEvent.getType();
        taskId = goldEvent.getTaskId();
        action = goldEvent.getAction();
        pkgName = goldEvent.getPkgName();

        // There are three outcomes: defer the dialog while state is saved; load an ad when the
        // event type is "ad" and a non-empty pendingToken exists; otherwise show the gold dialog
        // now.
        if (isStateSaved) {
            pendingGoldShow = true; // 记录弹窗请求
        } else if ("ad".equals(goldEvent.getType()) && pendingToken != null && !TextUtils.isEmpty(pendingToken)) {
            if (presenter != null) {
                // The presenter was built with this activity as a listener, and onFetchGoldSuccess
                // and onFetchGoldFail handle the result.
                presenter.loadAd(pendingToken);
            }

        } else {
            showGoldDialog(goldEvent.getType(), goldEvent.getTaskId(), goldEvent.getPkgName());
        }
    }

    public ViewGroup bannerContainer;
    public UnifiedBannerView unifiedBannerView;

    //广告吊起
    public final void renderAdList(List<TTNativeExpressAd> ads) {
        // Runs in the main feed path and also on the cached ads from loadFeedAd.
        LogUtils.logError(TAG, "bindAdListener -- ");
        for (TTNativeExpressAd ad : ads) {
            // A null entry stops the loop, so ads after it are skipped.
            if (ad == null) {
                break;
            }
            // Returns without doing anything if initListAd has not created the list and adapter
            // yet.
            if (adList == null || adapter == null) {
                return;
            }
            // The list is cleared on every pass, so it keeps only one ad. Example: with three ads,
            // each one is rendered in turn, and the list ends up holding the third.
            adList.clear();
            adList.add(ad);
            adapter.notifyDataSetChanged();
            ad.setExpressInteractionListener(new WithDrawAdListener2(this));
            try {
                // Exceptions from rendering are caught so one bad ad does not stop the loop.
                ad.render();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void loadExpressAd() {
        // Does nothing unless initViews has bound both containers; the GDT container is shown and
        // the TT list is hidden.
        if (txAdLayout != null && adLayout != null) {
            txAdLayout.setVisibility(View.VISIBLE);
            adLayout.setVisibility(View.GONE);
            nativeExpressAD = new NativeExpressAD(this, createBannerSize(), AdCodeIdUtils.getGdtAppId(), AdCodeIdUtils.getGdtNativeExpressPosId(), new WithDrawAdListener3(this));
            if (nativeExpressAD == null) {
                return;
            }
            // Videos autoplay muted, are at most 20 seconds long, and only one ad is requested.
            nativeExpressAD.setVideoOption(new VideoOption.Builder().setAutoPlayPolicy(0).setAutoPlayMuted(true).build());
            nativeExpressAD.setMaxVideoDuration(20);
            nativeExpressAD.loadAD(1);
        }
    }

    @Override
    public void onADReceive() {
        LogUtils.logError(TAG, "onADReceive");
    }

    @Override
    public void onNoAD(AdError adError) {
        // With a null error only a short message is logged; the formatted code and message below
        // need a non-null error.
        if (adError == null) {
            LogUtils.logError(TAG, "onNoAD  ");
        }
        if (bannerContainer != null) {
            bannerContainer.setVisibility(View.GONE);
        }
        // When GDT has no ad, the page falls back to the TT banner in expressContainer.
        loadBannerAd();
        if (adError != null) {
            String msg = String.format(Locale.getDefault(), "onNoAD, error code: %d, error msg: %s",
                    adError.getErrorCode(), adError.getErrorMsg());
            LogUtils.logError(TAG, "onNoAD msg = " + msg);
        }
    }

    @Override
    public void onADExposure() {
        LogUtils.logError(TAG, "onADExposure");
    }

    @Override
    public void onADClosed() {
        LogUtils.logError(TAG, "onADClosed");
    }

    @Override
    public void onADClicked() {
        LogUtils.logError(TAG, "onADClicked");
    }

    @Override
    public void onADLeftApplication() {
        LogUtils.logError(TAG, "onADLeftApplication");
    }

    public NativeExpressAD nativeExpressAD;
    @Override
    public void onADOpenOverlay() {
        LogUtils.logError(TAG, "onADOpenOverlay");
    }

    @Override
    public void onADCloseOverlay() {
        LogUtils.logError(TAG, "onADCloseOverlay");
    }

    public final void loadBannerAd() {
        // Creates a new adNative with this activity, replacing the one initListAd may have made.
        adNative = AdSdkManager.getAdManager().createAdNative(this);
        AdSdkManager.getAdManager().requestPermissionIfNecessary(this);
        String mCodeId = AdCodeIdUtils.getTtWithdrawBannerCodeId();
        if (expressContainer != null) {
            // Clears old content first so only the banner from this request is shown; note that
            // showWithdrawInfo sets this container to GONE.
            expressContainer.removeAllViews();
        }

        // Asks for one banner with a template size of 350×100 dp; BannerExpressListener handles
        // the result.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mCodeId) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(350, 100) //期望模板广告view的大小，单位dp
                .setImageAcceptedSize(640, 320)
                .build();
        adNative.loadBannerExpressAd(adSlot, new BannerExpressListener(this));
    }

    /**
     * Destroyed in onDestroy when it is set.
     */
    public TTNativeExpressAd expressAd;
    public boolean isNativeShown;
    public WithDrawActivity.MixedAdListAdapter adapter;

    /**
     * isNativeShown and isAdLoaded are only changed through the static setters.
     */
    public boolean isAdLoaded;

    public final void loadFeedAd() {
        // The feed uses the code id from getSplashAdCodeId and stores it in adCodeId.
        adCodeId = AdCodeIdUtils.getSplashAdCodeId();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adCodeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(340, 197)
                .setExpressViewAcceptedSize(340, 0)
                .setAdCount(1)
                .build();
        // Cached express ads are shown right away, and the new request below still goes out.
        // adNative must already be set by initListAd.
        if (AdCodeIdUtils.hasBannerExpressAds()) {
            this.renderAdList(AdCodeIdUtils.bannerExpressAds);
        }
        adNative.loadNativeExpressAd(adSlot, new WithDrawAdListener(this));
    }

    /**
     * ListView adapter over TT express ads. View types 1 to 5 follow the ad's image mode and go
     * through the express layout; type 0 covers null or unknown items and uses a plain text row.
     */
    public static class MixedAdListAdapter extends BaseAdapter {

        public Context context;

        /**
         * The map is keyed weakly by view holder, so an entry goes away once its holder is no
         * longer referenced. While the holder lives, the map keeps its download listener.
         */
        public Map<WithDrawActivity.MixedAdListAdapter.AdViewHolder, TTAppDownloadListener> downloadListeners = new WeakHashMap<>();

        public int itemType = 0;

        public List<TTNativeExpressAd> ads;

        /**
         * Exposes the listener map to other classes.
         */
        public static Map getDownloadListeners(MixedAdListAdapter adapter) { return adapter.downloadListeners; }

        public MixedAdListAdapter(Context context, List<TTNativeExpressAd> ads) {
            super();
            this.context = context;
            this.ads = ads;
        }

        @Override
        public int getCount() {
            // Counts the shared list owned by the activity, so changes made by renderAdList appear
            // after notifyDataSetChanged.
            return this.ads.size();
        }

        @Override
        public int getViewTypeCount() {
            // Must stay larger than the highest type getItemViewType returns (5), because ListView
            // requires each type to be below this count.
            return 6;
        }

        @Override
        public int getItemViewType(int position) {
            TTNativeExpressAd ttNativeExpressAd = getItem(position);
            if (ttNativeExpressAd == null) {
                return 0;
            }
            if (ttNativeExpressAd.getImageMode() == TTAdConstant.IMAGE_MODE_SMALL_IMG) {
                return 2;
            } else if (ttNativeExpressAd.getImageMode() == TTAdConstant.IMAGE_MODE_LARGE_IMG) {
                return 3;
            } else if (ttNativeExpressAd.getImageMode() == TTAdConstant.IMAGE_MODE_GROUP_IMG) {
                return 1;
            } else if (ttNativeExpressAd.getImageMode() == TTAdConstant.IMAGE_MODE_VIDEO) {
                return 4;
            } else if (ttNativeExpressAd.getImageMode() == TTAdConstant.IMAGE_MODE_VERTICAL_IMG) {
                return 5;
            } else {
                LogUtils.logError("SignActivity", "图片展示样式错误");
                return 0;
            }
        }

        @Override
        public TTNativeExpressAd getItem(int position) {
            // Returns null instead of throwing for out-of-range positions; getItemViewType then
            // maps the null to type 0.
            if (position < 0 || position >= this.ads.size()) {
                return null;
            }
            return this.ads.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        //加载广告容器
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // ListView only passes a recycled convertView of the same type, so the tag cast in
            // each render method matches the holder it expects.
            TTNativeExpressAd ttNativeExpressAd = getItem(position);
            View activityView = null;
            int type = getItemViewType(position);
            // Types 1 to 5 always have a non-null ad, which the @NonNull parameter of
            // renderExpressAd relies on.
            if (type == 1 || type == 2 || type == 3 || type == 4 || type == 5) {
                activityView = renderExpressAd(convertView, parent, ttNativeExpressAd);
            } else {
                activityView = renderNormalItem(convertView, parent, position);
            }
            return activityView;
        }

        /**
         * 加载模板渲染的广告
         */
        public final View renderExpressAd(View convertView, ViewGroup parent, @NonNull TTNativeExpressAd ad) {
            WithDrawActivity.MixedAdListAdapter.AdViewHolder holder;
            try {
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.listitem_ad_native_express, parent, false);
                    holder = new WithDrawActivity.MixedAdListAdapter.AdViewHolder();
                    holder.adContainer = (FrameLayout) convertView.findViewById(R.id.iv_listitem_express);
                    convertView.setTag(holder);
                } else {
                    holder = (WithDrawActivity.MixedAdListAdapter.AdViewHolder) convertView.getTag();
                }

                bindAdItem(convertView, holder, ad);

                //获取渲染好的广告View
                if (holder.adContainer != null && ad != null) {
                    View adView = ad.getExpressAdView();
                    if (adView != null) {
                        // Android throws IllegalStateException when a view that already has a
                        // parent is added again. An ad view still attached elsewhere is therefore
                        // skipped, and this row keeps its old content.
                        if (adView.getParent() == null) {
                            holder.adContainer.removeAllViews();
                            holder.adContainer.addView(adView);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return convertView;
        }

        public final void bindAdItem(View convertView, WithDrawActivity.MixedAdListAdapter.AdViewHolder holder, TTNativeExpressAd ad) {

            // Only ads that start an app download get a download listener.
            if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                this.bindDownloadListener(holder, ad);
            }
        }

        public final void bindDownloadListener(WithDrawActivity.MixedAdListAdapter.AdViewHolder holder, TTNativeExpressAd ad) {
            // A new listener is made on each bind; put replaces the earlier listener stored for
            // the same holder.
            WithdrawDownloadListener downloadListener = new WithdrawDownloadListener(this, holder);
            ad.setDownloadListener(downloadListener);
            downloadListeners.put(holder, downloadListener);
        }

        @SuppressLint("SetTextI18n")
        public final View renderNormalItem(View convertView, ViewGroup parent, int position) {
            WithDrawActivity.MixedAdListAdapter.NormalViewHolder holder;
            if (convertView == null) {
                holder = new WithDrawActivity.MixedAdListAdapter.NormalViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.listitem_normal, parent, false);
                holder.itemText = convertView.findViewById(R.id.text_idle);
                convertView.setTag(holder);
            } else {
                holder = (WithDrawActivity.MixedAdListAdapter.NormalViewHolder) convertView.getTag();
            }
            // Filler rows show their position, for example "ListView item 0".
            holder.itemText.setText("ListView item " + position);
            return convertView;
        }

        /**
         * Caches the container lookup so reused rows do not search for it again; it is also the
         * key in downloadListeners.
         */
        public static class AdViewHolder {

            public FrameLayout adContainer;

        }

        private static class NormalViewHolder {

            public TextView itemText;

        }
    }

    public NativeExpressADView nativeExpressAdView;

    public final void bindExpressInteraction(TTNativeExpressAd ad) {

        // Sets interaction and optional download listeners on a single express ad, separate from
        // the feed list adapter.
        ad.setExpressInteractionListener(new WithDrawAdListener4(this));
        //可选，下载监听设置
        if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            ad.setDownloadListener(new WithDrawAppDownloadListener(this));
        }
    }

    //资源销毁
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus, matching the registration in onCreate, so the bus stops
        // holding this activity.
        EventBus.getDefault().unregister(this);
        if (wechatReceiver != null) {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; setting the field to null ensures it is only unregistered once.
            unregisterReceiver(wechatReceiver);
            wechatReceiver = null;
        }
        if (unifiedBannerView != null) {
            unifiedBannerView.destroy();
        }
        if (expressAd != null) {
            expressAd.destroy();
        }
        if (foxWallManager != null) {
            // showFloatAd is called on the float manager when the page is destroyed.
            foxWallManager.showFloatAd();
        }
    }

    public final String buildAdDescription(NativeExpressADView adView) {
        // Returns null when no data is bound. Otherwise it returns "title:T,desc:D,patternType:P",
        // and for native video it adds ", video info: " plus the player text.
        AdData adData = adView.getBoundData();
        if (adData != null) {
            StringBuilder info = new StringBuilder();
            info.append("title:").append(adData.getTitle()).append(",");
            info.append("desc:").append(adData.getDesc()).append(",");
            info.append("patternType:").append(adData.getAdPatternType());
            if (adData.getAdPatternType() == AdPatternType.NATIVE_VIDEO) {
                info.append(", video info: ");
                AdData.VideoPlayer player = adData.getProperty(AdData.VideoPlayer.class);
                // If there is no player, formatVideoPlayer returns null, and StringBuilder appends
                // it as the text "null".
                info.append(formatVideoPlayer(player));
            }
            return info.toString();
        } else {
            return null;
        }
    }

    public final String formatVideoPlayer(AdData.VideoPlayer player) {
        if (player != null) {
            // Example: a player gives "{state:S,duration:D,position:P}" with the values read at
            // call time.
            return "{"
                    + "state:" + player.getVideoState()
                    + ",duration:" + player.getDuration()
                    + ",position:" + player.getCurrentPosition()
                    + "}";
        } else {
            return null;
        }
    }

    /**
     * Starts at 0 and is read through getStartTime.
     */
    public long lastTime = 0;
    /**
     * Set through setPendingToken and cleared in onFetchGoldSuccess. While it is non-empty, "ad"
     * gold events load an ad instead of showing the gold dialog.
     */
    public String pendingToken;

    //接收微信授权code
    private class WechatCodeReceiver extends BroadcastReceiver {
        public WechatCodeReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if ("com.updata.personal".equals(intent.getAction())) {
                    String extra = intent.getStringExtra("wechat_code");
                    // The same action is also sent without a code (after a withdraw or a phone bind).
                    if (extra != null) requestWxAccessToken(extra);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * These static accessors read and write the activity's live fields and call its methods for
     * other classes. Order matters: call setUserInfo before callShowWithdrawInfo, because
     * showWithdrawInfo finishes the activity when userInfo is null.
     */
    public static String getTag(WithDrawActivity a) { return a.TAG; }
    public static UserInfo getUserInfo(WithDrawActivity a) { return a.userInfo; }
    public static void setUserInfo(WithDrawActivity a, UserInfo info) { a.userInfo = info; }
    public static PrefsKeyValueStore getPageHelper(WithDrawActivity a) { return a.pageHelper; }
    public static void callShowWithdrawInfo(WithDrawActivity a) { a.showWithdrawInfo(); }
    public static void callRequestUserInfo(WithDrawActivity a) { a.requestUserInfo(); }
    public static void callRegisterWxApi(WithDrawActivity a) { a.registerWxApi(); }
    public static IWXAPI getWxApi(WithDrawActivity a) { return a.wxApi; }
    public static BannerAdInfo getBannerAdInfo(WithDrawActivity a) { return a.bannerAdInfo; }
    public static void setPendingToken(WithDrawActivity a, String token) { a.pendingToken = token; }
    public static void callInitListAd(WithDrawActivity a) { a.initListAd(); }
    /**
     * This static overload delegates to the instance method with the same name, so it follows the
     * same list and adapter rules.
     */
    public static void renderAdList(WithDrawActivity a, List<TTNativeExpressAd> ads) { a.renderAdList(ads); }
    public static String describeNativeAd(WithDrawActivity a, NativeExpressADView view) { return a.buildAdDescription(view); }
    public static String describeVideoPlayer(WithDrawActivity a, AdData.VideoPlayer player) { return a.formatVideoPlayer(player); }
    public static FrameLayout getAdContainer(WithDrawActivity a) { return a.expressContainer; }
    public static MixedAdListAdapter getAdapter(WithDrawActivity a) { return a.adapter; }
    public static NativeExpressMediaListener getMediaListener(WithDrawActivity a) { return a.mediaListener; }
    public static NativeExpressADView getNativeExpressAdView(WithDrawActivity a) { return a.nativeExpressAdView; }
    public static void setNativeExpressAdView(WithDrawActivity a, NativeExpressADView view) { a.nativeExpressAdView = view; }
    /**
     * Returns lastTime, which nothing in this class changes from 0.
     */
    public static long getStartTime(WithDrawActivity a) { return a.lastTime; }
    public static FrameLayout getTxAdLayout(WithDrawActivity a) { return a.txAdLayout; }
    public static boolean isAdLoaded(WithDrawActivity a) { return a.isAdLoaded; }
    public static void setAdLoaded(WithDrawActivity a, boolean loaded) { a.isAdLoaded = loaded; }
    public static boolean isNativeShown(WithDrawActivity a) { return a.isNativeShown; }
    public static void setNativeShown(WithDrawActivity a, boolean shown) { a.isNativeShown = shown; }
}
