/*
 * Lets the signed-in user bind a phone number. sendCode asks the server to send a verification
 * code, and bindPhone submits the number together with the code. Both are asynchronous form posts
 * that carry the uid read from preferences, and their replies go to separate callback classes.
 * CodeCountDownTimer shows a one-minute countdown on the get-code button and restores the button
 * when it ends. The static getters give the listener and callback classes access to the inputs,
 * the button and the timer.
 */
package com.garrilix.yundong.Ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.garrilix.yundong.R;
import com.garrilix.yundong.base.BaseActivity;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import unnamed.PrefsKeyValueStore;
import unnamed.SslTrustHelper;
import unnamed.HostConfig;
import unnamed.BindPhoneCloseListener;
import unnamed.GetCodeClickListener;
import unnamed.BindPhoneClickListener;
import unnamed.BindPhoneCallback;
import unnamed.SendCodeCallback;
import com.gyf.immersionbar.ImmersionBar;

public class BindPhoneActivity extends BaseActivity {

    public Context context;
    public Button btnGetCode;
    public EditText edtPhoneNumber;
    public EditText edtVerifyCode;
    /**
     * Read once from the "sid" preference in onCreate and reused by both requests, so a later
     * change to the preference is not seen until the activity is recreated.
     */
    public String uid;
    /**
     * Created in onCreate but not started anywhere in this class; other classes reach it through
     * getCountDownTimer.
     */
    public CodeCountDownTimer countDownTimer;

    public static EditText getEdtPhoneNumber(BindPhoneActivity activity) {
        return activity.edtPhoneNumber;
    }

    public static EditText getEdtVerifyCode(BindPhoneActivity activity) {
        return activity.edtVerifyCode;
    }

    public static Button getBtnGetCode(BindPhoneActivity activity) {
        return activity.btnGetCode;
    }

    public static CodeCountDownTimer getCountDownTimer(BindPhoneActivity activity) {
        return activity.countDownTimer;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_fpw_layout);
        initStatusBar();
        context = BindPhoneActivity.this;
        uid = PrefsKeyValueStore.getString("sid", context);
        // The timer runs for 60000 ms with a 1000 ms interval, so onTick fires about once a second
        // for one minute.
        countDownTimer = new CodeCountDownTimer(60000, 1000);
        // bindViews looks up views in the layout, so it must run after setContentView.
        bindViews();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    public final void bindViews() {
        ImageView backView = (ImageView) findViewById(R.id.telephone_back);
        backView.setOnClickListener(new BindPhoneCloseListener(this));
        btnGetCode = (Button) findViewById(R.id.dialog_getyzm_btn);
        btnGetCode.setOnClickListener(new GetCodeClickListener(this));
        edtPhoneNumber = (EditText) findViewById(R.id.dialog_fgphone_edt);
        edtVerifyCode = (EditText) findViewById(R.id.dialog_yzm_edt);
        Button btnDlg = (Button) findViewById(R.id.dialog_findpw_btn);
        btnDlg.setTextColor(Color.WHITE);
        btnDlg.setOnClickListener(new BindPhoneClickListener(this));
    }

    public final void initStatusBar() {
        ImmersionBar titleBar = ImmersionBar.with(this);
        titleBar.statusBarColor("#ffffff");
        titleBar.fitsSystemWindows(true);
        titleBar.keyboardEnable(true);
        titleBar.navigationBarColor("#ffffff");
        titleBar.barColor("#ffffff");
        titleBar.statusBarDarkFont(true, 0.2f);
        titleBar.init();
    }

    /**
     * Posts phone, uid and the entered code (field "yzm") to Users/bindPhone and returns at once;
     * BindPhoneCallback gets the reply on an OkHttp background thread.
     */
    public void bindPhone(String phoneNumber, String code) {
        OkHttpClient client = new OkHttpClient.Builder()
                .sslSocketFactory(SslTrustHelper.getSslSocketFactory())
                .hostnameVerifier(SslTrustHelper.getHostnameVerifier())
                .build();
        FormBody body = new FormBody.Builder()
                .add("phone", phoneNumber)
                .add("uid", uid)
                .add("yzm", code)
                .build();
        Request request = new Request.Builder()
                .url(HostConfig.getHostUrl() + "Users/bindPhone")
                .post(body)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new BindPhoneCallback(this));
    }

    /**
     * Posts only phone and uid to Users/sendCode; no code is sent, and SendCodeCallback handles
     * the reply asynchronously.
     */
    public void sendCode(String phoneNumber) {
        OkHttpClient client = new OkHttpClient.Builder()
                .sslSocketFactory(SslTrustHelper.getSslSocketFactory())
                .hostnameVerifier(SslTrustHelper.getHostnameVerifier())
                .build();
        FormBody body = new FormBody.Builder()
                .add("phone", phoneNumber)
                .add("uid", uid)
                .build();
        Request request = new Request.Builder()
                .url(HostConfig.getHostUrl() + "Users/sendCode")
                .post(body)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new SendCodeCallback(this));
    }


    /**
     * An inner (non-static) class, so it can reach the enclosing activity's btnGetCode and
     * resources; it must not tick before bindViews has set that field.
     */
    public class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the time runs out, the button becomes clickable again, gets the light
            // background and shows the retry text, so the user can ask for a new code.
            btnGetCode.setText("重新获取");
            btnGetCode.setClickable(true);
            btnGetCode.setBackgroundResource(R.drawable.wd_btnlight);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Every tick disables the button and applies the countdown style again, so it cannot
            // be pressed while the timer runs.
            btnGetCode.setClickable(false);
            // Integer division drops the fraction, so 42700 ms left is shown as "42秒".
            btnGetCode.setText((millisUntilFinished / 1000) + "秒");
            btnGetCode.setTextColor(getResources().getColor(R.color.white));
            btnGetCode.setBackgroundResource(R.drawable.bd_btn_djs);
        }
    }
}
