package com.garrilix.yundong.Ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.garrilix.yundong.Bean.UserInfo;
import com.garrilix.yundong.R;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import unnamed.AdCodeIdUtils;
import unnamed.AdInteractionListener;
import unnamed.AdReportModel;
import unnamed.AdSdkManager;
import unnamed.HostConfig;
import unnamed.LogUtils;
import unnamed.PrefsKeyValueStore;
import unnamed.SignCallback;
import unnamed.SignCallback2;
import unnamed.SignCallback3;
import unnamed.SignImageTarget;
import unnamed.SignItemClickListener;
import unnamed.SignVideoListener;
import unnamed.SslTrustHelper;
import unnamed.ToastUtils;

/**
 * Daily sign-in screen. It shows the week of sign-in rewards and the user's sign-in state from
 * Users/info, signs the day in through Users/sign, shares the invite link from Share/index, and
 * shows a feed ad under the page.
 */
public class SignActivity extends FragmentActivity {
    public String tag = "SignActivity";
    public Context context;
    public String eventType = "";
    public UserInfo userInfo;
    public boolean todaySignable;
    public boolean canSign;
    public boolean adBinding;
    public LinearLayout signBtnLayout;
    public ImageView signBtnImg;
    public TextView signBtnText;
    public TextView signDigitsText;
    public TextView shareBtn;
    public TextView taobaoText;
    public final TextView[] dayViews = new TextView[7];
    public ListView adList;
    public final List<View> adViews = new ArrayList<>();
    public BaseAdapter adapter;
    public AdReportModel reportModel;
    public OkHttpClient httpClient;

    public static String getTag(SignActivity a) { return a.tag; }
    public static Context getContext(SignActivity a) { return a.context; }
    public static String getEventType(SignActivity a) { return a.eventType; }
    public static UserInfo getUserInfo(SignActivity a) { return a.userInfo; }
    public static void setUserInfo(SignActivity a, UserInfo info) { a.userInfo = info; }
    public static void setTodaySignable(SignActivity a, boolean signed) { a.todaySignable = signed; }
    public static boolean isCanSign(SignActivity a) { return a.canSign; }
    public static void setCanSign(SignActivity a, boolean value) { a.canSign = value; }
    public static boolean isAdBinding(SignActivity a) { return a.adBinding; }
    public static void setAdBinding(SignActivity a, boolean value) { a.adBinding = value; }
    public static LinearLayout getSignBtnLayout(SignActivity a) { return a.signBtnLayout; }
    public static ImageView getSignBtnImg(SignActivity a) { return a.signBtnImg; }
    public static TextView getSignBtnText(SignActivity a) { return a.signBtnText; }
    public static TextView getShareBtn(SignActivity a) { return a.shareBtn; }
    public static TextView getTaobaoText(SignActivity a) { return a.taobaoText; }
    public static BaseAdapter getAdapter(SignActivity a) { return a.adapter; }

    public static void setSignDigits(SignActivity a, int totalSignCount) {
        a.signDigitsText.setText("已累计签到 " + totalSignCount + " 天");
    }

    public static void triggerLoadUserState(SignActivity a) {
        a.loadUserState();
    }

    public static void reportEvent(SignActivity a, String codeId, String sdk, String adType, String event) {
        if (a.reportModel == null) {
            a.reportModel = new AdReportModel();
        }
        a.reportModel.reportAd(codeId, sdk, adType, event);
    }

    public static String getVideoInfo(SignActivity a, AdData.VideoPlayer player) {
        if (player == null) {
            return "";
        }
        return "state:" + player.getVideoState() + ", duration:" + player.getDuration() + ", position:" + player.getCurrentPosition();
    }

    /**
     * The gold of each day of the week, in order.
     */
    public static void updateDayIcons(SignActivity a, List dailyGold) {
        if (dailyGold == null) {
            return;
        }
        for (int i = 0; i < a.dayViews.length && i < dailyGold.size(); i++) {
            a.dayViews[i].setText("+" + dailyGold.get(i) + "\n第" + (i + 1) + "天");
        }
        if (a.userInfo != null && !TextUtils.isEmpty(a.userInfo.getIcon_7())) {
            Glide.with(a).load(a.userInfo.getIcon_7()).into(new SignImageTarget(a, a.dayViews[6]));
        }
    }

    /**
     * Marks the first continueSign days as signed.
     */
    public static void updateDayIcons(SignActivity a, int continueSign) {
        for (int i = 0; i < a.dayViews.length; i++) {
            boolean signed = i < continueSign;
            a.dayViews[i].setBackgroundColor(signed ? Color.parseColor("#FFD54F") : Color.parseColor("#F5F5F5"));
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        if (getIntent() != null && getIntent().getStringExtra("eventType") != null) {
            eventType = getIntent().getStringExtra("eventType");
        }
        httpClient = new OkHttpClient.Builder()
                .sslSocketFactory(SslTrustHelper.getSslSocketFactory())
                .hostnameVerifier(SslTrustHelper.getHostnameVerifier()).build();
        setContentView(buildContent());
        loadUserState();
        loadExpressAd();
    }

    private View buildContent() {
        int pad = dp(16);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(this);
        title.setText("每日签到");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        title.setGravity(Gravity.CENTER);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        signDigitsText = new TextView(this);
        signDigitsText.setGravity(Gravity.CENTER);
        root.addView(signDigitsText);

        LinearLayout days = new LinearLayout(this);
        for (int i = 0; i < dayViews.length; i++) {
            dayViews[i] = new TextView(this);
            dayViews[i].setGravity(Gravity.CENTER);
            dayViews[i].setText("第" + (i + 1) + "天");
            dayViews[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, dp(56), 1);
            lp.setMargins(dp(2), dp(8), dp(2), dp(8));
            days.addView(dayViews[i], lp);
        }
        root.addView(days);

        signBtnLayout = new LinearLayout(this);
        signBtnLayout.setGravity(Gravity.CENTER);
        signBtnLayout.setBackgroundColor(Color.parseColor("#FF7043"));
        signBtnImg = new ImageView(this);
        signBtnImg.setImageResource(R.drawable.top_icon_gold);
        signBtnText = new TextView(this);
        signBtnText.setText("立即签到");
        signBtnText.setTextColor(Color.WHITE);
        signBtnLayout.addView(signBtnImg, new LinearLayout.LayoutParams(dp(24), dp(24)));
        signBtnLayout.addView(signBtnText);
        signBtnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signIn();
            }
        });
        root.addView(signBtnLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        taobaoText = new TextView(this);
        taobaoText.setPadding(0, pad, 0, 0);
        root.addView(taobaoText);
        shareBtn = new TextView(this);
        shareBtn.setText("去邀请");
        shareBtn.setGravity(Gravity.CENTER);
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
        root.addView(shareBtn, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(40)));

        adList = new ListView(this);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return adViews.size();
            }

            @Override
            public Object getItem(int position) {
                return adViews.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return adViews.get(position);
            }
        };
        adList.setAdapter(adapter);
        adList.setOnItemClickListener(new SignItemClickListener(this));
        root.addView(adList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void post(String path, FormBody body, Callback callback) {
        Request request = new Request.Builder().url(HostConfig.getHostUrl() + path).post(body).build();
        httpClient.newCall(request).enqueue(callback);
    }

    private String sid() {
        return PrefsKeyValueStore.getString("sid", this);
    }

    public final void loadUserState() {
        if (isFinishing()) {
            return;
        }
        post("Users/info", new FormBody.Builder().add("uid", sid()).build(), new SignCallback3(this));
    }

    public final void signIn() {
        if (todaySignable) {
            ToastUtils.show("今日已签到");
            return;
        }
        post("Users/sign", new FormBody.Builder().add("uid", sid()).build(), new SignCallback(this));
    }

    public final void share() {
        post("Share/index", new FormBody.Builder().add("uid", sid()).add("type", "1").build(), new SignCallback2(this));
    }

    public final void loadExpressAd() {
        TTAdNative adNative = AdSdkManager.getAdManager().createAdNative(this);
        AdSlot slot = new AdSlot.Builder().setCodeId(AdCodeIdUtils.getSplashAdCodeId()).setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320).setExpressViewAcceptedSize(340f, 0).setAdCount(1).build();
        adNative.loadNativeExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.logError(tag, "TT express error " + code + " " + message);
                loadGdtExpressAd();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty() || isFinishing()) {
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);
                ad.setExpressInteractionListener(new AdInteractionListener(SignActivity.this));
                adViews.add(ad.getExpressAdView());
                ad.render();
            }
        });
    }

    /**
     * The GDT express ad that stands in when the Pangle ad fails.
     */
    public void loadGdtExpressAd() {
        NativeExpressAD gdtAd = new NativeExpressAD(this, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT),
                AdCodeIdUtils.getNativeUnifiedAppId(), AdCodeIdUtils.getFirstNativeUnifiedId(),
                new NativeExpressAD.NativeExpressADListener() {
                    @Override
                    public void onNoAD(AdError error) {
                        LogUtils.logError(tag, "TX onNoAD " + error.getErrorMsg());
                    }

                    @Override
                    public void onADLoaded(List<NativeExpressADView> ads) {
                        if (ads == null || ads.isEmpty() || isFinishing()) {
                            return;
                        }
                        NativeExpressADView view = ads.get(0);
                        view.setMediaListener(new SignVideoListener(SignActivity.this));
                        adViews.add(view);
                        view.render();
                    }

                    @Override
                    public void onRenderFail(NativeExpressADView view) {
                        adViews.remove(view);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onRenderSuccess(NativeExpressADView view) {
                        adapter.notifyDataSetChanged();
                        reportEvent(SignActivity.this, AdCodeIdUtils.getFirstNativeUnifiedId(), "广点通", "信息流广告", "1");
                    }

                    @Override
                    public void onADExposure(NativeExpressADView view) {
                    }

                    @Override
                    public void onADClicked(NativeExpressADView view) {
                        reportEvent(SignActivity.this, AdCodeIdUtils.getFirstNativeUnifiedId(), "广点通", "信息流广告", "2");
                    }

                    @Override
                    public void onADClosed(NativeExpressADView view) {
                        adViews.remove(view);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onADLeftApplication(NativeExpressADView view) {
                    }
                });
        gdtAd.loadAD(1);
    }
}
