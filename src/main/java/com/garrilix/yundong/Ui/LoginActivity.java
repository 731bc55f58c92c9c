/*
 * Runs the sign-in screen: it fades in, offers a user-agreement dialog on the first resume, and
 * starts WeChat or QQ login. WeChat login arrives as a LoginEvent on the EventBus carrying an
 * authorization code, which fetchWechatToken exchanges. fetchWechatUserInfo and submitLogin are
 * further request steps whose responses go to the callback classes. Those callbacks read and
 * update this activity through the static accessors. QQ results come back to this activity as the
 * Tencent IUiListener, and onComplete continues with fetchQqUserInfo. The isSaved flag, kept by
 * the save, restore and resume hooks, stops the agreement dialog from being shown after state has
 * been saved.
 */
package com.garrilix.yundong.Ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garrilix.yundong.Bean.LoginEvent;
import com.garrilix.yundong.R;
import com.garrilix.yundong.Utils.AppApplication;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;
import unnamed.LoginUiListener;
import unnamed.FadeAnimationListener;
import unnamed.DensityUtils;
import unnamed.WechatLoginClickListener;
import unnamed.AgreeCheckListener;
import unnamed.UserAgreementClickListener;
import unnamed.WechatTokenCallback;
import org.greenrobot.eventbus.Subscribe;
import unnamed.LoginCallback;
import unnamed.LoadingDialog;
import unnamed.WxLoginCallback;
import unnamed.LoginHandler;
import unnamed.RequestInterceptor;
import unnamed.TimeGate;
import unnamed.HostConfig;
import unnamed.DeviceUtils2;
import unnamed.LogUtils;
import unnamed.UserAgreementDialog;
import unnamed.DeviceUtils3;
import unnamed.PrefsKeyValueStore;
import unnamed.SslTrustHelper;
import com.gyf.immersionbar.ImmersionBar;
import unnamed.Prefs;

public class LoginActivity extends FragmentActivity implements IUiListener {
    @SuppressWarnings("FieldCanBeLocal")
    public static String TAG = "JLLoginActivity";
    public Button wechatLoginButton;
    public AlphaAnimation aa;
    public Context context;
    public TextView agreement;
    public ImageView chooseIcon;
    public LinearLayout agreementLayout;
    public UserAgreementDialog dialog;
    public boolean isSaved;
    public static Tencent mTencent;
    /**
     * Created together with the activity, so LoginHandler holds a reference to this instance.
     */
    public Handler mHandler = new LoginHandler(this);
    /**
     * Starts true. setAgreed can change it, and an "agree" LoginEvent sets it back to true.
     */
    public boolean agree = true;

    public View v;
    public String sid = "";

    public LoadingDialog loadingDialog;
    /**
     * Makes onResume try the agreement dialog only once per activity instance.
     */
    public boolean firstResume = true;

    // Accessors used by the listener and callback classes.
    public static boolean isAgreed(LoginActivity one) {
        return one.agree;
    }

    public static Context getContext(LoginActivity one) {
        return one.context;
    }

    public static void showAgreementDialogFor(LoginActivity one) {
        one.showAgreementDialog();
    }

    public static ImageView getChooseIcon(LoginActivity one) {
        return one.chooseIcon;
    }

    public static boolean isActivityUnavailable(LoginActivity one) {
        return one.isUnavailable();
    }

    public static LoadingDialog getLoginDialog(LoginActivity one) {
        return one.loadingDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        v = View.inflate(this, R.layout.login, null);
        setContentView(v);
        initStatusBar();
        context = this;
        // The Tencent instance is static and replaced on each onCreate. fetchQqUserInfo reads its
        // QQ token.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        sid = PrefsKeyValueStore.getString("sid", context);
        initViews();
        EventBus.getDefault().register(this);
    }

    public final void initViews() {
        // Fades the whole inflated layout from 10% to full opacity over 2000 ms.
        // FadeAnimationListener receives the animation's callbacks.
        aa = new AlphaAnimation(0.1f, 1f);
        aa.setDuration(2000);
        v.startAnimation(aa);
        aa.setAnimationListener(new FadeAnimationListener(this));

        wechatLoginButton = (Button) findViewById(R.id.wechat_login_btn);
        wechatLoginButton.setOnClickListener(new WechatLoginClickListener(this));

        chooseIcon = (ImageView) findViewById(R.id.choose_iv);
        agreementLayout = (LinearLayout) findViewById(R.id.xieyi_rl);
        agreementLayout.setOnClickListener(new AgreeCheckListener(this));
        agreement = (TextView) findViewById(R.id.yhxy_tv);
        agreement.setOnClickListener(new UserAgreementClickListener(this));
    }

    public void initStatusBar() {
        ImmersionBar tintManager = ImmersionBar.with(this);
        tintManager.transparentStatusBar(false);
        tintManager.hideNavigationBar(false);
        tintManager.fitsSystemWindows(true);
        tintManager.navigationBarColor("#ffffff");
        tintManager.navigationBarDividerColor("#ffffff");
        tintManager.init();
    }

    public final boolean isUnavailable() {
        // Callbacks check this before touching the UI. A null context means onCreate has not yet
        // assigned it.
        return isDestroyed() || isFinishing() || context == null;
    }

    public final void showAgreementDialog() {
        // After onSaveInstanceState, a fragment commit through show() throws
        // IllegalStateException, so isSaved blocks it. The TimeGate check can also skip the
        // dialog.
        if (isSaved || isFinishing() || isDestroyed() ||
                !TimeGate.canShowDialogTwoAndHalf()) {
            return;
        }
        // The dialog is created once and cached. Later calls show it again only when
        // isInitialized() reports false.
        if (dialog == null) {
            dialog = UserAgreementDialog.newInstance();
            dialog.show(getSupportFragmentManager(), "UserAgreementDialog");
        } else {
            if (!dialog.isInitialized()) {
                dialog.show(getSupportFragmentManager(), "UserAgreementDialog");
            }
        }
    }

    public static String getTag() {
        return TAG;
    }

    public void fetchWechatUserInfo(String openid, String token) {
        // Uses a client with RequestInterceptor. openid and token go into the query string as
        // given, with lang fixed to zh_CN. LoginCallback receives the openid alongside the
        // response.
        OkHttpClient client = createHttpClient();
        String requestString = "?lang=zh_CN&access_token=" + token
                + "&openid=" + openid;
        Request request = new Request.Builder()
                .url(HostConfig.outsideUrl("https://api.weixin.qq.com/sns/userinfo" + requestString))
                .get().build();
        Call call = client.newCall(request);
        call.enqueue(new LoginCallback(this, openid));
    }

    public void fetchQqUserInfo(JSONObject response, final String openId) {
        // Builds a UserInfo request from the token currently held by mTencent. The result goes to
        // LoginUiListener, not to this activity's own IUiListener methods.
        QQToken qqToken = mTencent.getQQToken();
        UserInfo info = new UserInfo(context, qqToken);
        info.getUserInfo(new LoginUiListener(this));
    }

    public void fetchWechatToken(String code) {
        OkHttpClient client = createHttpClient();
        // OAuth code exchange: the code from the LoginEvent is sent with grant_type
        // authorization_code, and WechatTokenCallback handles the token response.
        String requestString = "?appid=YOUR_WECHAT_APP_ID&secret=" +
                "YOUR_WECHAT_APP_SECRET&code=" +
                code +
                "&grant_type=authorization_code";
        Request request = new Request.Builder()
                .url(HostConfig.outsideUrl("https://api.weixin.qq.com/sns/oauth2/access_token" +
                        requestString))
                .get().build();
        Call call = client.newCall(request);
        call.enqueue(new WechatTokenCallback(this));
    }

    @Override
    public void onDestroy() {
        // This mirrors the EventBus.getDefault().register(this) call in onCreate and runs before super.onDestroy().
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // Only events whose isLogin() is true act. The code "agree" marks the agreement accepted.
        // Any other code, e.g. "abc", is treated as a WeChat authorization code and leads to
        // fetchWechatToken("abc").
        if (event != null && event.isLogin()) {
            if ("agree".equals(event.getCode())) {
                agree = true;
                LogUtils.log(TAG, "------- onLoginEvent  agree");
            } else {
                LogUtils.log(TAG, "------- onLoginEvent  getWeiXinInfo");
                fetchWechatToken(event.getCode());
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The restored activity is live again, so the agreement dialog may be shown.
        isSaved = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared on every resume, because state saved before a pause no longer blocks fragment
        // commits once the activity has resumed.
        isSaved = false;
        if (firstResume) {
            firstResume = false;
            showAgreementDialog();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Set after super so showAgreementDialog does nothing until the next resume or restore.
        isSaved = true;
    }


    public final void submitLogin(String uname, String extraInfo, String openid,
                                  String sex, String pic, String dizhi,
                                  String unionId) {
        // Builds its own client with the socket factory and hostname verifier from SslTrustHelper,
        // rather than using createHttpClient.
        OkHttpClient client = new OkHttpClient.Builder()
                .sslSocketFactory(SslTrustHelper.getSslSocketFactory())
                .hostnameVerifier(SslTrustHelper.getHostnameVerifier())
                .build();
        // The "" + prefix turns a null argument into the text "null" instead of passing null,
        // which FormBody.add rejects; e.g. a null sex is sent as "null". The device IDs and MAC go
        // through valueOrEmpty. os_version, device_brand, uuid and ip are added as returned.
        FormBody formBody = new FormBody.Builder()
                .add("openid", "" + openid)
                .add("uname", "" + uname)
                .add("sex", "" + sex)
                .add("dizhi", "" + dizhi)
                .add("unionid", "" + unionId)
                .add("channel", "" + AppApplication.getChannelId())
                .add("version", "" + DeviceUtils3.getVersionName(context))
                .add("pic", "" + pic)
                .add("os_version", DeviceUtils3.getOsVersion())
                .add("device_brand", DeviceUtils3.getBrand())
                .add("imei", DensityUtils.valueOrEmpty(DeviceUtils2
                        .getDeviceId(AppApplication.getAppContext())))
                .add("imei1", DensityUtils.valueOrEmpty(DeviceUtils2
                        .getImeiBySlot(AppApplication.getAppContext(), 0)))
                .add("imei2", DensityUtils.valueOrEmpty(DeviceUtils2
                        .getImeiBySlot(AppApplication.getAppContext(), 1)))
                .add("mac", DensityUtils.valueOrEmpty(Prefs
                        .getOr("KEY_MAC_ADDRESS", "")))
                .add("uuid", DeviceUtils2
                        .getDeviceId(AppApplication.getAppContext()))
                .add("ip", Prefs.getOr("KEY_IP_ADDRESS", ""))
                .build();
        // Posts to Users/wxLogin on the configured host. WxLoginCallback handles the reply
        // asynchronously.
        Request request = new Request.Builder()
                .url(HostConfig.getHostUrl() + "Users/wxLogin")
                .post(formBody)
                .build();
        Call call = client.newCall(request);
        LogUtils.debug(TAG, " Users/wxLogin start");
        call.enqueue(new WxLoginCallback(this));
    }

    @Override
    public void onComplete(Object response) {
        // A null response and an empty JSON object are both reported as auth failure and stop
        // here. Anything else is cast to JSONObject.
        if (null == response) {
            Toast.makeText(context, R.string.auth_failure, Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject jsonResponse = (JSONObject) response;
        if (null != jsonResponse && jsonResponse.length() == 0) {
            Toast.makeText(context, R.string.auth_failure, Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(context, R.string.auth_success, Toast.LENGTH_SHORT).show();
        String openID = null;
        String accessToken = null;
        // openid is read first. If it is missing, both values stay null; if only access_token is
        // missing, openID keeps its value. In both cases the exception is printed and the flow
        // continues.
        try {
            openID = ((JSONObject) response).getString("openid");
            accessToken = ((JSONObject) response).getString("access_token");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The access token is masked so it never reaches the log.
        Log.d(TAG, "QQLogin,openId:" + openID + ",accessToken:" + (accessToken == null ? null : "***") + ",platform:qq");
        // The QQ flow continues with the profile request even when parsing failed.
        fetchQqUserInfo(jsonResponse, openID);
    }

    @Override
    public void onError(UiError uiError) {
        Toast.makeText(context, R.string.auth_failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel() {
        Toast.makeText(context, R.string.auth_cancel, Toast.LENGTH_SHORT).show();
    }

    public static OkHttpClient createHttpClient() {
        // Used by the two WeChat API calls. Each call builds a fresh client with a new
        // RequestInterceptor.
        return new OkHttpClient.Builder().addInterceptor(new
                RequestInterceptor()).build();
    }

    public static void submitLoginFor(LoginActivity one, String uname, String extraInfo,
                                      String openid, String sex, String pic, String dizhi,
                                      String unionId) {
        one.submitLogin(uname, extraInfo,
                openid, sex, pic, dizhi, unionId);
    }

    /**
     * These setters return the assigned value, so a callback can assign and use it in one
     * expression.
     */
    public static LoadingDialog setLoadingDialog(LoginActivity one, LoadingDialog loadingDialog) {
        return one.loadingDialog = loadingDialog;
    }

    public static boolean setAgreed(LoginActivity one, boolean agreed) {
        return one.agree = agreed;
    }
}
