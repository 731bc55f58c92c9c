/*
 * Shows the about screen with the app version and runs a two-step account-removal flow.
 * showDestroyDialog opens a confirmation dialog whose confirm button stays disabled until a
 * countdown posted through ThreadUtil runs out. clearUser posts the stored id and an encrypted
 * payload to the server asynchronously and hands the reply to ClearUserCallback. showExitDialog
 * closes the confirmation dialog if there is one and opens a second dialog with its own countdown.
 * The public static accessors let the separate listener, task and callback classes read and change
 * this activity's countdowns, dialogs and timing.
 */
package com.garrilix.yundong.Ui;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrilix.yundong.R;
import com.garrilix.yundong.base.BaseActivity;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import unnamed.DeviceUtils3;
import unnamed.PrefsKeyValueStore;
import unnamed.SslTrustHelper;
import unnamed.ThreadUtil;
import unnamed.TransparentDialog;
import unnamed.LoadingDialog;
import unnamed.HostConfig;
import unnamed.AboutClickListener;
import unnamed.AboutClickListener2;
import unnamed.AboutDismissListener;
import unnamed.AboutClickListener3;
import unnamed.AboutActivityTask;
import unnamed.ClearUserCallback;
import unnamed.ExitDialogClickListener;
import unnamed.ExitCountdownTask;
import unnamed.LogUtils;
import unnamed.RequestParamBuilder;
import com.gyf.immersionbar.ImmersionBar;

public class AboutActivity extends BaseActivity {

    /**
     * Set to this activity in onCreate and used to read preferences and inflate dialog views, so
     * it is null before onCreate runs.
     */
    public Context context;
    /**
     * Wall-clock milliseconds at which clearUser built its request; it is logged there and can be
     * read back through getStartTime.
     */
    public long startTime;
    public TextView version;
    /**
     * Remaining ticks of the confirmation countdown; showDestroyDialog resets it to 5 and the
     * confirm button is enabled only after it drops below zero.
     */
    public int seconds;
    public LoadingDialog loadingDialog;
    public int exitSeconds;

    public static void showDestroyDialog(AboutActivity activity) {
        activity.showDestroyDialog();
    }

    public static TransparentDialog getDestroyDialog(AboutActivity activity) {
        return activity.destroyDialog;
    }

    public static void requestClearUser(AboutActivity activity) {
        activity.clearUser();
    }

    /**
     * Post-decrement returns the value from before the change, so with seconds at 5 it returns 5
     * and leaves 4.
     */
    public static int decrementSeconds(AboutActivity activity) {
        return activity.seconds--;
    }

    public static void continueCountdown(AboutActivity activity) {
        activity.startCountdown();
    }

    public static LoadingDialog getLoadingDialog(AboutActivity activity) {
        return activity.loadingDialog;
    }

    public static long getStartTime(AboutActivity activity) {
        return activity.startTime;
    }

    public static void showExitDialog(AboutActivity activity) {
        activity.showExitDialog();
    }

    /**
     * Works like decrementSeconds, so with exitSeconds at 0 it returns 0 and leaves -1, which the
     * next startExitCountdown treats as finished.
     */
    public static int decrementExitSeconds(AboutActivity activity) {
        return activity.exitSeconds--;
    }

    public static void continueExitCountdown(AboutActivity activity) {
        activity.startExitCountdown();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById lookups below, or they return null.
        setContentView(R.layout.about_layout);
        initStatusBar();
        context = AboutActivity.this;
        ImageView mBackView = (ImageView) findViewById(R.id.about_back);
        Button buttonLogout = (Button) findViewById(R.id.destroyAccountBtn);

        mBackView.setOnClickListener(new AboutClickListener(this));
        buttonLogout.setOnClickListener(new AboutClickListener2(this));

        version = (TextView) findViewById(R.id.soft_versionName);
        String versionName = DeviceUtils3.getVersionName(context);
        // The label is the fixed prefix followed by the version name that DeviceUtils3 reads for
        // this context.
        version.setText("版本: " + versionName);
    }

    /**
     * Gives the status and navigation bars a white background with dark status-bar icons; the
     * settings take effect on the final init() call.
     */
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the screen and consumes the event; any other key gets the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void clearUser() {
        // Kept in a field so other classes can reach it through getLoadingDialog; this method does
        // not show it.
        loadingDialog = new LoadingDialog(context, "正在注销...", false, true);
        startTime = System.currentTimeMillis();
        LogUtils.logDebug("AboutActivity", "Time Start" + startTime);
        OkHttpClient client = new OkHttpClient.Builder()
                .sslSocketFactory(SslTrustHelper.getSslSocketFactory())
                .hostnameVerifier(SslTrustHelper.getHostnameVerifier())
                .build();
        // The stored "sid" value is sent as uid twice: once as plain text and once run through
        // RequestParamBuilder.encryptUidPayload as data.
        String uid = PrefsKeyValueStore.getString("sid", AboutActivity.this.context);
        String data = RequestParamBuilder.encryptUidPayload(uid);
        FormBody requestBody = new FormBody.Builder()
                .add("uid", uid)
                .add("data", data)
                .build();
        Request request = new Request.Builder()
                .url(HostConfig.getHostUrl() + "Users/clearUser")
                .post(requestBody)
                .build();
        Call call = client.newCall(request);
        // enqueue returns at once, and OkHttp calls ClearUserCallback on a background thread when
        // the response or the failure arrives.
        call.enqueue(new ClearUserCallback(this));
    }

    // Ticks once a second; the confirm button is enabled when the countdown has run out
    public final void startCountdown() {
        // The button is enabled only when seconds is negative, so a start value of 5 needs six
        // decrements (5, 4, 3, 2, 1, 0) before the confirm button turns on.
        if (seconds >= 0) {
            ThreadUtil.postDelayed(new AboutActivityTask(this), 1000);
        } else {
            if (buttonClose != null) {
                buttonClose.setEnabled(true);
            }
        }
    }

    /**
     * Both fields are null until showDestroyDialog first runs, which is why startCountdown and
     * showExitDialog check for null.
     */
    public TransparentDialog destroyDialog;
    public Button buttonClose;

    public final void showDestroyDialog() {
        destroyDialog = new TransparentDialog(AboutActivity.this, true);
        destroyDialog.setCanceledOnTouchOutside(true);
        View view = View.inflate(context, R.layout.dialog_destroy_account, null);
        Button buttonCancel = view.findViewById(R.id.leftBtn);
        buttonClose = view.findViewById(R.id.rightBtn);

        // The button is disabled before the countdown starts, so it cannot be pressed until the
        // countdown has run out.
        buttonClose.setEnabled(false);
        seconds = 5;
        startCountdown();

        buttonCancel.setOnClickListener(new AboutDismissListener(this));

        buttonClose.setOnClickListener(new AboutClickListener3(this));

        destroyDialog.setDialogView(view);
        destroyDialog.show();

    }


    public Button buttonExit;

    public final void showExitDialog() {
        // The field is null if showDestroyDialog never ran; otherwise the confirmation dialog is
        // closed before the exit dialog appears.
        if (destroyDialog != null) {
            destroyDialog.dismiss();
        }
        TransparentDialog exitDialog = new TransparentDialog(AboutActivity.this, false);
        // Unlike destroyDialog, this dialog cannot be dismissed by touching outside it, so the user has
        // to wait out the countdown and press exit.
        exitDialog.setCanceledOnTouchOutside(false);
        View view = View.inflate(context, R.layout.dialog_destroy_account_exit, null);
        buttonExit = view.findViewById(R.id.exitBtn);

        buttonExit.setEnabled(false);
        exitSeconds = 5;
        startExitCountdown();

        // exitDialog is a local variable rather than a field, so the listener receives it directly in
        // order to close it.
        buttonExit.setOnClickListener(new ExitDialogClickListener(this, exitDialog));

        exitDialog.setDialogView(view);
        exitDialog.show();

    }

    // Ticks once a second; the exit button is enabled when the countdown has run out
    public final void startExitCountdown() {
        // Follows the same rule as startCountdown: exitSeconds must fall below zero, so from 5 the
        // exit button stays disabled for six decrements.
        if (exitSeconds >= 0) {
            ThreadUtil.postDelayed(new ExitCountdownTask(this), 1000);
        } else {
            if (buttonExit != null) {
                buttonExit.setEnabled(true);
            }
        }
    }
}
