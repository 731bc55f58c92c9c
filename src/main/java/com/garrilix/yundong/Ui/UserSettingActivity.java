/*
 * Settings screen reached from the home "me" page: it restores three toggle switches from Prefs,
 * builds one clickable row per feature bean passed in the intent, and routes row clicks to an app
 * update check, a dispatched task, the feedback screen or a web page. The switch and dialog
 * listeners, the network callback and the countdown runnables are separate classes that receive
 * this activity and reach its state through the static accessors at the bottom. Destroying the
 * account runs in order: a confirm dialog whose button waits for a countdown, the clearUser
 * request, then an exit dialog held back the same way. The floating net-speed window is started or
 * stopped here, with overlay permission asked through request code 11.
 */
package com.garrilix.yundong.Ui;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.garrilix.yundong.Bean.HomeMeFeatures;
import com.garrilix.yundong.R;
import com.garrilix.yundong.View.BarView;
import com.garrilix.yundong.base.BaseActivity;
import com.garrilix.yundong.dispatch.DispatchActivity;
import com.garrilix.yundong.home.activity.HomeActivity;
import com.garrilix.yundong.netspeed.service.FloatWindowService;

import java.io.Serializable;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import unnamed.HostConfig;
import unnamed.AppUpdatePresenter;
import unnamed.DeviceUtils;
import unnamed.LogUtils;
import unnamed.Prefs;
import unnamed.PrefsKeyValueStore;
import unnamed.ToastUtils;
import unnamed.DestroyCountdownRunnable;
import unnamed.FlowPopSwitchListener;
import com.gyf.immersionbar.ImmersionBar;
import unnamed.LoadingDialog;
import unnamed.LogoutClickListener;
import unnamed.NotificationSwitchListener;
import unnamed.RequestParamBuilder;
import unnamed.SettingSwitchListener;
import unnamed.StatisticsManager;
import unnamed.TaskNameParser;
import unnamed.ThreadUtil;
import unnamed.TransparentDialog;
import unnamed.UserSettingCallback;
import unnamed.UserSettingClickListener;
import unnamed.UserSettingDismissListener;
import unnamed.UserSettingRunnable;

public class UserSettingActivity extends BaseActivity implements View.OnClickListener {
    public String className = "UserSettingActivity";
    /**
     * Kept as a field so onActivityResult can turn it back off when overlay permission is still
     * refused.
     */
    public Switch flowPopSwitch;
    /**
     * Set by requestClearUser; the clear-user callback can reach it through getLoadingDialog.
     */
    public LoadingDialog loadingDialog;
    /**
     * Only reached through getNotificationManager and setNotificationManager below.
     */
    public NotificationManager notificationManager;
    /**
     * Created lazily by checkAndUpdateApp and reused, so a permission result can resume the same
     * presenter.
     */
    public AppUpdatePresenter appUpdatePresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_setting);
        setupStatusBar();
        setupViews();
        StatisticsManager.getInstance().onEvent(this,"count_into_function");
    }

    @Override
    public void onBackPressed() {
        // Back launches a fresh HomeActivity rather than popping the stack, the same as the back
        // view in onClick.
        returnToHome();
    }

    /**
     * finish() after starting HomeActivity removes this screen; the fade pair applies to that
     * transition.
     */
    public final void returnToHome() {
        Intent intent = new Intent(UserSettingActivity.this, HomeActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.destroyAccountTv:
                showDestroyAccountDialog();
                StatisticsManager.getInstance().onEvent(this,"count_into_destruction");
                break;
            case R.id.back:
                returnToHome();
                break;
            default: {
                // Every row built in setupViews carries its ListBean as tag; a view without one is
                // ignored.
                HomeMeFeatures.DataBean.ListBean listBean = (HomeMeFeatures.DataBean.ListBean) view.getTag();
                if (listBean == null) return;
                String url = listBean.getUrl();
                // Virtual-task URLs are resolved by TaskNameParser to a task name instead of being
                // opened as pages.
                if (TaskNameParser.isVirtualTask(url)) {
                    String task = TaskNameParser.parseTaskName(url);
                    if ("appUpgrade".equals(task)) {
                        // A non-empty notice is what marks an available update here; with an empty
                        // one only a toast saying there is no new version appears.
                        if (!TextUtils.isEmpty(listBean.getNotice())) {
                            checkAndUpdateApp();
                        } else {
                            ToastUtils.show("没有新版本");
                        }
                    } else {
                        // The concatenation turns a null notice into the text "null" instead of
                        // passing null.
                        DispatchActivity.launch(this, task, "" + listBean.getNotice());
                    }
                } else if ("意见反馈".equals(listBean.getText())) {
                    Intent intent = new Intent(this, FeedbackActivity.class);
                    intent.putExtra("FeedbackTypeList", ((Serializable) listBean.getCategory()));
                    startActivity(intent);
                } else {
                    // Any other row opens its URL in the web view activity, titled with the row
                    // text.
                    Intent intent = new Intent(this, X5WebViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("Url", url);
                    bundle.putString("Task", "Login");
                    bundle.putString("Title", listBean.getText());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            }
        }
    }

    public final void setupViews() {
        // Null when the caller passed no list; then the rows inside taskLay are left as inflated.
        List<HomeMeFeatures.DataBean.ListBean> listBeans = (List<HomeMeFeatures.DataBean.ListBean>) getIntent().getSerializableExtra("HomeMeFeaturesList");
        flowPopSwitch = findViewById(R.id.flowPopSwitch);
        boolean isShowFlowWindow = Prefs.getOr("KEY_SHOW_NET_FLOW_WINDOW", false);
        Switch lockScreenSwitch = findViewById(R.id.lockScreenSwitch);
        // Each switch gets its stored state before its listener is attached, so restoring it does
        // not fire the listener. Defaults: flow window off, notification bar on, lock screen on.
        flowPopSwitch.setChecked(isShowFlowWindow);
        flowPopSwitch.setOnCheckedChangeListener(new FlowPopSwitchListener(this));
        flowPopSwitch = findViewById(R.id.flowPopSwitch);
        boolean isShowNotificationBar = Prefs.getOr("KEY_SHOW_NOTIFICATION_BAR", true);
        Switch notificationSwitch = findViewById(R.id.notificationSwitch);
        notificationSwitch.setChecked(isShowNotificationBar);
        notificationSwitch.setOnCheckedChangeListener(new NotificationSwitchListener(this));
        boolean isShowLockScreen = Prefs.getOr("KEY_SHOW_LOCKER", true);
        lockScreenSwitch.setChecked(isShowLockScreen);
        lockScreenSwitch.setOnCheckedChangeListener(new SettingSwitchListener(this));
        LinearLayout taskLayout = findViewById(R.id.taskLay);
        if (listBeans != null) {
            taskLayout.removeAllViews();
            // An empty list hides the container; a non-empty one shows it.
            taskLayout.setVisibility(listBeans.isEmpty() ? View.GONE : View.VISIBLE);
            // One layout-params object, full width by 50 dp, is shared by every row.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DeviceUtils.dp2px(this, 50.0F));
            if (!listBeans.isEmpty()) {
                for (HomeMeFeatures.DataBean.ListBean data : listBeans) {
                    BarView barView = new BarView(this);
                    barView.setLayoutParams(params);
                    barView.setLeftText(data.getText());
                    TextView rightTextView = barView.getRightTextView();
                    // Rows with a notice show it with a trailing dot icon; rows without clear the
                    // icon and hide the text view.
                    if (!TextUtils.isEmpty(data.getNotice())) {
                        rightTextView.setText(data.getNotice());
                        Drawable right = getResources().getDrawable(R.drawable.home_me_icon_dot);
                        rightTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);
                        rightTextView.setVisibility(View.VISIBLE);
                    } else {
                        rightTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        rightTextView.setVisibility(View.GONE);
                    }
                    barView.setLine(!data.isHideDivider());
                    // The tag is what onClick reads back to decide where the row leads.
                    barView.setTag(data);
                    barView.setOnClickListener(this);
                    taskLayout.addView(barView);
                }
            }
        }
        View destroyAccountView = findViewById(R.id.destroyAccountTv);
        View backView = findViewById(R.id.back);
        destroyAccountView.setOnClickListener(this);
        backView.setOnClickListener(this);
    }

    public final void checkAndUpdateApp() {
        LogUtils.logInfo("AppUpdatePresenter", "initUpdateApp ------ ");
        // Creating the presenter only once keeps it available to onRequestPermissionsResult after
        // the permission prompt.
        if (appUpdatePresenter == null) {
            appUpdatePresenter = new AppUpdatePresenter(this);
            appUpdatePresenter.checkingInProgress = true;
        }
        // Below Android 6 runtime permissions do not apply, so the check runs at once; otherwise
        // write-storage permission is needed first, and the request's result returns through code
        // 1000.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            appUpdatePresenter.checkUpdate();
        } else {
            requestStoragePermission();
        }
    }

    /**
     * 开启锁屏
     */
    public final void enableLockScreen() {
        // Same key setupViews reads, default true, to restore lockScreenSwitch.
        Prefs.put("KEY_SHOW_LOCKER", true);
    }

    /**
     * 关闭锁屏
     */
    public final void disableLockScreen() {
        Prefs.put("KEY_SHOW_LOCKER", false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1000:
                // The update check resumes only if every requested permission was granted; a
                // refusal ends the flow with no message.
                if (hasAllPermissionsGranted(grantResults)) {
                    if (appUpdatePresenter != null) {
                        appUpdatePresenter.checkUpdate();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns false at the first denied entry; an empty array yields true.
     */
    public final boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void requestStoragePermission() {
        // Code 1000 is the one onRequestPermissionsResult matches to resume the update check.
        if (ContextCompat.checkSelfPermission(UserSettingActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1000);
        }
    }

    /**
     * Count before exitButton is enabled; showExitDialog sets it to 5 and refreshData decrements
     * it.
     */
    public int exitCountdown;
    public Button exitButton;

    /**
     * While exitCountdown is zero or more, UserSettingRunnable is posted one second later; once it
     * is below zero the button is enabled instead. If each tick lowers it by one, as refreshData
     * does, the values 5 down to 0 each wait a second, so the button unlocks after about six
     * seconds.
     */
    public final void startExitCountdown() {
        if (exitCountdown >= 0) {
            ThreadUtil.postDelayed(new UserSettingRunnable(this), 1000L);
        } else if (exitButton != null) {
            exitButton.setEnabled(true);
        }
    }

    /**
     * Kept so showExitDialog can dismiss it and listeners can reach it through
     * getDestroyAccountDialog.
     */
    public TransparentDialog destroyAccountDialog;
    public Button destroyConfirmButton;
    public int destroyCountdown;

    /**
     * Same scheme as startExitCountdown for the confirm button: a one-second
     * DestroyCountdownRunnable post while destroyCountdown is zero or more, enabling the button
     * once it is negative.
     */
    public final void startDestroyCountdown() {
        if (destroyCountdown >= 0) {
            ThreadUtil.postDelayed(new DestroyCountdownRunnable(this), 1000L);
        } else if (destroyConfirmButton != null) {
            destroyConfirmButton.setEnabled(true);
        }
    }

    /**
     * 显示注销弹框 弹框
     */
    public final void showDestroyAccountDialog() {
        // Touching outside cancels this dialog, unlike the exit dialog.
        destroyAccountDialog = new TransparentDialog(this, true);
        destroyAccountDialog.setCanceledOnTouchOutside(true);
        View view = View.inflate(this, R.layout.dialog_destroy_account, null);
        Button dismissBtn = view.findViewById(R.id.leftBtn);
        destroyConfirmButton = view.findViewById(R.id.rightBtn);
        // Confirm starts disabled and the countdown from 5 unlocks it, so it cannot be pressed at
        // once.
        destroyConfirmButton.setEnabled(false);
        destroyCountdown = 5;
        startDestroyCountdown();
        dismissBtn.setOnClickListener(new UserSettingDismissListener(this));
        destroyConfirmButton.setOnClickListener(new UserSettingClickListener(this));
        destroyAccountDialog.setDialogView(view);
        destroyAccountDialog.show();
    }

    /**
     * 注销成功
     */
    public final void showExitDialog() {
        // The confirm dialog is closed before the exit dialog replaces it.
        if (destroyAccountDialog != null) {
            destroyAccountDialog.dismiss();
        }
        TransparentDialog exitDialog = new TransparentDialog(this, false);
        // Not cancelable by touching outside; the exit button, enabled after its countdown, is the
        // way out, and LogoutClickListener receives the dialog to close it.
        exitDialog.setCanceledOnTouchOutside(false);
        View view = View.inflate(this, R.layout.dialog_destroy_account_exit, null);
        exitButton = view.findViewById(R.id.exitBtn);
        exitButton.setEnabled(false);
        exitCountdown = 5;
        startExitCountdown();
        exitButton.setOnClickListener(new LogoutClickListener(this, exitDialog));
        exitDialog.setDialogView(view);
        exitDialog.show();
    }

    public final void requestClearUser() {
        // The dialog is stored so the callback can dismiss it through getLoadingDialog.
        loadingDialog = new LoadingDialog(this, "正在注销...", false, true);
        OkHttpClient client = new OkHttpClient.Builder()
                .build();
        // The stored sid is sent as the uid, alongside a data field that RequestParamBuilder
        // derives from it.
        String uid = PrefsKeyValueStore.getString("sid", this);
        FormBody body = new FormBody.Builder()
                .add("uid", uid)
                .add("data", RequestParamBuilder.encryptUidPayload(uid))
                .build();
        Request request = new Request.Builder().url(HostConfig.getHostUrl() + "Users/clearUser").post(body).build();
        Call call = client.newCall(request);
        // enqueue returns at once; the outcome arrives in UserSettingCallback on an OkHttp worker
        // thread, not the main thread.
        call.enqueue(new UserSettingCallback(this));
    }

    // 显示悬浮窗
    @Override
    @TargetApi(23)
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 11 is the request code checkAndStartFloatWindow uses for the overlay settings page.
        if (requestCode == 11) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(getApplicationContext())) {
                ToastUtils.showResId(R.string.permission_result);
                if (flowPopSwitch != null) {
                    // If the switch was checked, this change is also delivered to the
                    // FlowPopSwitchListener attached in setupViews.
                    flowPopSwitch.setChecked(false);
                }
            } else {
                startService(new Intent(this, FloatWindowService.class));
                Prefs.put("KEY_SHOW_NET_FLOW_WINDOW", true);
            }
        }
    }

    /**
     * Before Android 6 no overlay permission is needed, so the service starts at once; otherwise
     * this package's overlay settings page opens and onActivityResult finishes the work.
     */
    public final void checkAndStartFloatWindow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(getApplicationContext())) {
            ToastUtils.showResId(R.string.permission_alert);
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), 11);
        } else {
            startService(new Intent(this, FloatWindowService.class));
            Prefs.put("KEY_SHOW_NET_FLOW_WINDOW", true);
        }
    }

    public final void stopFloatWindow() {
        // A failure from stopService is only printed, so the preference is set to false either
        // way.
        try {
            stopService(new Intent(UserSettingActivity.this, FloatWindowService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Prefs.put("KEY_SHOW_NET_FLOW_WINDOW", false);
    }

    public final void setupStatusBar() {
        // White status and navigation bars with dark text and icons; nothing applies until init().
        ImmersionBar statusBuilder = ImmersionBar.with(this);
        statusBuilder.statusBarColor("#ffffff");
        statusBuilder.statusBarDarkFont(true);
        statusBuilder.fitsSystemWindows(true);
        statusBuilder.navigationBarColor("#ffffff");
        statusBuilder.navigationBarDividerColor("#ffffff");
        statusBuilder.navigationBarDarkIcon(true, 0.2f);
        statusBuilder.init();
    }

    /**
     * Static accessors for the listener, callback and runnable classes that are constructed with
     * this activity.
     */
    public static LoadingDialog getLoadingDialog(UserSettingActivity a) { return a.loadingDialog; }
    public static NotificationManager getNotificationManager(UserSettingActivity a) { return a.notificationManager; }
    public static void setNotificationManager(UserSettingActivity a, NotificationManager m) { a.notificationManager = m; }
    public static TransparentDialog getDestroyAccountDialog(UserSettingActivity a) { return a.destroyAccountDialog; }
    public static void callEnableLockScreen(UserSettingActivity a) { a.enableLockScreen(); }
    public static void callDisableLockScreen(UserSettingActivity a) { a.disableLockScreen(); }
    public static void callRequestClearUser(UserSettingActivity a) { a.requestClearUser(); }
    /**
     * Only the exit countdown has a decrement helper here.
     */
    public static void refreshData(UserSettingActivity a) { a.exitCountdown--; }
    public static void refreshViews(UserSettingActivity a) { a.startExitCountdown(); }
}
