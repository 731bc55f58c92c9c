/*
 * Turns a typed request into a follow-up action and then closes itself with a fade. The static
 * launch helpers build an Intent with action DISPATCH_ACTION and DISPATCH_* extras; onCreate
 * checks the coin-dialog time gate, the action and the type, copies extras and SDK counters from
 * Prefs into fields, and hands the extras Bundle to dispatchByType. That method opens the reward
 * video, lottery or about page, shares, copies text and opens another app, or starts the sign-in
 * guide. The sign-in path keeps the activity alive: it asks RewardVideoPresenter to show an ad and
 * waits on EventBus for a matching TaskContinueEvent before opening SignActivity in a cleared
 * task.
 */
package com.garrilix.yundong.dispatch;

import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.garrilix.yundong.Bean.GoldEvent;
import com.garrilix.yundong.Bean.TaskContinueEvent;
import com.garrilix.yundong.R;
import com.garrilix.yundong.Ui.AboutActivity;
import com.garrilix.yundong.Ui.GoldRewardVideoActivity;
import com.garrilix.yundong.Ui.SignActivity;
import com.garrilix.yundong.lottery.activity.CircleLotteryActivity;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.DensityUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.LogUtils;
import unnamed.NumberParser;
import unnamed.Prefs;
import unnamed.RewardVideoPresenter;
import unnamed.SignTypeProvider;
import unnamed.StatisticsManager;
import unnamed.TimeGate;
import unnamed.ToastUtils;

/**
 * 按类型分发跳转的Activity
 */
public class DispatchActivity extends FragmentActivity {
    /**
     * Key of the dispatchByType switch; onCreate finishes instead when it is missing or empty.
     */
    public String dispatchType;
    public String dispatchData;
    /**
     * From here to userPlayAppMaxTimes, the fields are written in onCreate and read in the shown
     * code only by dispatchByType's log lines.
     */
    public int dispatchPosition;
    public String taskId;
    public String adTaskId;
    public int videoInstallTime;
    public int userPlayVideoTimes;
    public int userPlayVideoMaxTimes;
    public int userPlayAppTimes;
    public int userPlayAppMaxTimes;
    /**
     * Created on the first sign-guide request and reused afterwards.
     */
    public RewardVideoPresenter signHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the early-finish checks so the unregister in onDestroy always has a
        // matching registration.
        EventBus.getDefault().register(this);
        // The time gate is checked first; when it refuses, the activity closes without reading the
        // Intent.
        if (!TimeGate.canShowCoinDialog()) {
            this.finish();
            return;
        }
        Intent intent = this.getIntent();
        if (null == intent) {
            this.finish();
            return;
        }
        if (intent.getAction() == null) {
            this.finish();
            return;
        }
        // Both the DISPATCH_ACTION action and non-null extras are required; any other Intent just
        // closes the activity.
        if (intent.getAction().equals("DISPATCH_ACTION") && intent.getExtras() != null) {
            Bundle extras = intent.getExtras();
            if (extras.containsKey("DISPATCH_TYPE") && !TextUtils.isEmpty(extras.getString("DISPATCH_TYPE"))) {
                dispatchType = extras.getString("DISPATCH_TYPE");
                dispatchData = extras.getString("DISPATCH_DATA");
                // getInt yields 0 when the key is absent, as after launch(), which puts no
                // position.
                dispatchPosition = extras.getInt("DISPATCH_POSITION");
                taskId = extras.getString("DISPATCH_TASK_ID", "");
                adTaskId = extras.getString("DISPATCH_AD_TASK_ID", "");
                // The install settings are read as strings and parsed; the click counters default
                // to 0.
                videoInstallTime = NumberParser.toInt(Prefs.getOr("key_sdk_video_install_time", "120"));//视频安装点击最小允许时间
                userPlayVideoTimes = Prefs.getOr("key_sdk_video_times", 0);//视频安装点击用户当前的点击次数
                userPlayVideoMaxTimes = NumberParser.toInt(Prefs.getOr("key_sdk_video_install_num", "0"));//视频安装点击的最大安装次数
                userPlayAppTimes = Prefs.getOr("key_sdk_app_times", 0);//下载app安装点击用户当前的点击次数
                userPlayAppMaxTimes = NumberParser.toInt(Prefs.getOr("key_sdk_app_install_num", "0"));//下载app安装点击的最大安装次数
                // The Intent extras, not savedInstanceState, are passed on, so the open* helpers'
                // null checks test the extras.
                dispatchByType(extras);
            } else {
                this.finish();
            }
        } else {
            this.finish();
        }
    }

    public final void dispatchByType(@Nullable Bundle savedInstanceState) {
        LogUtils.logInfo("JLSdk", "dispatchActivity mType = " + dispatchType + " mTaskId = " + taskId
                + " mData = " + dispatchData + " mDownLoadTaskId = " + adTaskId + " mPosition = " + dispatchPosition);
        LogUtils.logInfo("JLSdk", "dispatchActivity mUserPlayVideoTimes = " + userPlayVideoTimes + " mUserPlayVideoMaxTimes = " + userPlayVideoMaxTimes +
                " mUserPlayAppTimes = " + userPlayAppTimes + " mUserPlayAppMaxTimes = " + userPlayAppMaxTimes);
        // A null String would throw here, but onCreate calls this only after a non-empty check.
        switch (dispatchType) {
            // jlvideo, tencentDownload and tencentVideo do nothing and go straight to finish.
            case "jlvideo":
                break;
            case "jump2mp":
                copyAndOpenWeChat(this, "" + dispatchData);
                break;
            case "rewardVideo":
            // Three types share the reward-video path; the statistics event is sent even when
            // openRewardVideoPage closed early on a null Bundle.
            case "index_rewardVideo":
            case "index_tencentVideo":
                openRewardVideoPage(savedInstanceState);
                StatisticsManager.getInstance().onEvent(DispatchActivity.this, "count_into_quwei_video");
                break;
            case "index_guideSign":
                openSignGuidePage(savedInstanceState);
                // Returning skips the finish below, keeping the activity alive to receive the
                // TaskContinueEvent.
                return;
            case "index_guideLottery":
                openLotteryPage(savedInstanceState);
                break;
            case "about":
                openAboutPage(savedInstanceState);
                break;
            case "tencentDownload":
                break;
            case "tencentVideo":
                break;
            case "share":
                DensityUtils.share(this);
                StatisticsManager.getInstance().onEvent(DispatchActivity.this, "count_into_Friend");
                break;
        }
        // Finishing after startActivity leaves the new page on top; the transition override right
        // after finish applies the fade to this exit.
        this.finish();
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }

    public final void openAboutPage(@Nullable Bundle savedInstanceState) {
        // A null Bundle means no extras to act on, so the activity just closes.
        if (null == savedInstanceState) {
            this.finish();
            return;
        }
        startActivity(new Intent(DispatchActivity.this, AboutActivity.class));
    }

    public final void openLotteryPage(@Nullable Bundle savedInstanceState) {
        if (null == savedInstanceState) {
            this.finish();
            return;
        }
        startActivity(new Intent(DispatchActivity.this, CircleLotteryActivity.class));
    }

    public final void openRewardVideoPage(@Nullable Bundle savedInstanceState) {
        if (null == savedInstanceState) {
            this.finish();
            return;
        }
        Intent intent = new Intent(DispatchActivity.this, GoldRewardVideoActivity.class);
        // Values come straight from the Bundle; DISPATCH_AD_TYPE is read only here and is 0 when
        // absent, and position falls back to POSITION_HOME_HEADER_TASK_LEFT_TOP when its key is
        // missing.
        String SUIJITaskId = savedInstanceState.getString("DISPATCH_TASK_ID", "");
        int adType = savedInstanceState.getInt("DISPATCH_AD_TYPE");
        int position = savedInstanceState.getInt("DISPATCH_POSITION", GoldEvent.POSITION_HOME_HEADER_TASK_LEFT_TOP);
        intent.putExtra("position", position);
        intent.putExtra("taskId", SUIJITaskId);
        intent.putExtra("adType", adType);
        startActivity(intent);
    }

    public final void openSignGuidePage(@Nullable Bundle savedInstanceState) {
        if (null == savedInstanceState) {
            this.finish();
            return;
        }
        showSignGuide();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContinueEvent(TaskContinueEvent event) {
        if (null == event) {
            return;
        }
        // Only type 5000 at the sign-in position continues; 5000 is the type showSignGuide passes
        // to showAdByType.
        if (event.getType() == 5000 && event.getPosition() == GoldEvent.POSITION_SIGN_IN) {
            Intent intent = new Intent(DispatchActivity.this, SignActivity.class);
            // NEW_TASK with CLEAR_TASK clears the target task's existing activities, leaving
            // SignActivity as its only one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            DispatchActivity.this.startActivity(intent);
            DispatchActivity.this.finish();
            overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register at the top of onCreate, which runs even when onCreate finishes
        // early.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Text is copied and the toast shown before the launch attempt, so the copy stays even when
     * the app is not installed; the caller prepends "", so a missing DISPATCH_DATA arrives as the
     * text "null".
     */
    public final void copyAndOpenWeChat(Context context, String data) {
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(data + "");
            ToastUtils.show("公众号已复制成功，请到微信搜索关注");
            Intent intent = new Intent(Intent.ACTION_MAIN);
            // Explicit launcher component of the target package; NEW_TASK starts it in its own
            // task.
            ComponentName cmp = new ComponentName("com.tencent.mm",
                    "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showWarning("检查到您手机没有安装微信，请安装后使用该功能");
        }
    }

    /**
     * A null context or empty type returns without launching; position and ad type are not put, so
     * they read as 0 or their defaults.
     */
    public static void launch(Context context, String dispatchType, String dispatchData) {
        if (null == context || TextUtils.isEmpty(dispatchType)) {
            return;
        }
        Intent intent = new Intent(context, DispatchActivity.class);
        intent.putExtra("DISPATCH_TYPE", dispatchType);
        intent.putExtra("DISPATCH_DATA", dispatchData);
        intent.setAction("DISPATCH_ACTION");
        context.startActivity(intent);
    }

    /**
     * Same as launch, plus DISPATCH_POSITION.
     */
    public static void launchWithPosition(Context context, String dispatchType, String dispatchData,
                                          int dispatchPosition) {
        if (null == context || TextUtils.isEmpty(dispatchType)) {
            return;
        }
        Intent intent = new Intent(context, DispatchActivity.class);
        intent.putExtra("DISPATCH_TYPE", dispatchType);
        intent.putExtra("DISPATCH_DATA", dispatchData);
        intent.putExtra("DISPATCH_POSITION", dispatchPosition);
        intent.setAction("DISPATCH_ACTION");
        context.startActivity(intent);
    }

    /**
     * Same as launchWithPosition, plus DISPATCH_AD_TYPE, which openRewardVideoPage forwards as
     * adType.
     */
    public static void launchWithPositionAndAdType(Context context, String dispatchType, String dispatchData,
                                                   int dispatchPosition, int adType) {
        if (null == context || TextUtils.isEmpty(dispatchType)) {
            return;
        }
        Intent intent = new Intent(context, DispatchActivity.class);
        intent.putExtra("DISPATCH_TYPE", dispatchType);
        intent.putExtra("DISPATCH_AD_TYPE", adType);
        intent.putExtra("DISPATCH_DATA", dispatchData);
        intent.putExtra("DISPATCH_POSITION", dispatchPosition);
        intent.setAction("DISPATCH_ACTION");
        context.startActivity(intent);
    }

    /**
     * Adds both task ids; the reward-video path forwards DISPATCH_TASK_ID as taskId, while the
     * download task id is only copied into a field.
     */
    public static void launchWithTaskIds(Context context, String dispatchType, String dispatchData, String TaskId, String downLoadTaskId,
                                         int dispatchPosition, int adType) {
        if (null == context || TextUtils.isEmpty(dispatchType)) {
            return;
        }
        Intent intent = new Intent(context, DispatchActivity.class);
        intent.putExtra("DISPATCH_TYPE", dispatchType);
        intent.putExtra("DISPATCH_DATA", dispatchData);
        intent.putExtra("DISPATCH_TASK_ID", TaskId);
        intent.putExtra("DISPATCH_AD_TASK_ID", downLoadTaskId);
        intent.putExtra("DISPATCH_POSITION", dispatchPosition);
        intent.setAction("DISPATCH_ACTION");
        intent.putExtra("DISPATCH_AD_TYPE", adType);
        context.startActivity(intent);
    }

    public final void showSignGuide() {
        // The sign type from SignTypeProvider is passed as the third argument of showAdByType.
        int meiRiFangShiType = SignTypeProvider.getSignType();
        if (null == signHelper) {
            signHelper = new RewardVideoPresenter(DispatchActivity.this, 0, "");
        }
        // Position is set on every call to POSITION_SIGN_IN, the position onContinueEvent checks
        // for.
        signHelper.setPosition(GoldEvent.POSITION_SIGN_IN, "");
        signHelper.showAdByType("", 5000, meiRiFangShiType);
    }
}
