/*
 * Shows a sign-in reminder dialog whose buttons close it, opt out, run the cancel flow, or add a
 * calendar reminder, all wired to onClick in onViewReady. The remind path checks calendar write
 * permission. If it is granted, either at once or later through onRequestPermissionsResult with
 * code 100, it inserts a daily event at 08:30 tomorrow with the morning tip, lasting five minutes,
 * and then dismisses. The cancel path depends on whether daily task 4 is done today and on a
 * one-time new-user preference.
 */
package unnamed;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrilix.yundong.Bean.ExitAppEvent;
import com.garrilix.yundong.R;

import java.util.Date;
import java.util.GregorianCalendar;
import org.greenrobot.eventbus.EventBus;

/**
 * 签到提醒弹窗，可向日历添加每日提醒
 */
public class SignRemindDialog extends RewardAdDialogFragment implements View.OnClickListener {

    //提醒文字
    public static String MORNING_TIP = "【充电来钱】您的清晨红包已到账，24:00前不领作废";
    public static String NOON_TIP = "【充电来钱】您的午间红包已到账，24:00前不领作废";
    public static String EVENING_TIP = "【充电来钱】您的晚上红包已到账，24:00前不领作废";

    public ImageView closeButton;
    public TextView remindButton;
    public TextView cancelButton;
    public TextView noRemindButton;

    public static SignRemindDialog newInstance() {

        Bundle args = new Bundle();

        SignRemindDialog fragment = new SignRemindDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * For a user who is not old and whose KEY_NEW_USER_CLICK_AD is still true (true when unset),
     * the flag is cleared so later calls skip this branch. A misclick is reported and GameLoadTask
     * is posted after FAST_CLICK_DELAY_MILLIS only when adSource is 161, randomXshbType returns
     * 181 and isVisible is false. Otherwise the activity finishes if today's task is done, and the
     * dialog closes.
     */
    public final void onCancelClicked(){
        // Read once, so both branches and the final check use the same answer.
        boolean todayTask = CheckInDateUtils.isDailyTaskToday(4);
        if (!AdCodeIdUtils.isOldUser() && Prefs.getOr("KEY_NEW_USER_CLICK_AD", Boolean.valueOf(true)).booleanValue()){
            Prefs.put("KEY_NEW_USER_CLICK_AD", false);
            if (adSource == 161 && RewardRateUtils.randomXshbType() == 181){

                if(!isVisible){
                    reportMisclick();
                    ThreadUtil.postDelayed(new GameLoadTask(this), TimeGate.FAST_CLICK_DELAY_MILLIS);
                }
            }
        }else {
            if (todayTask) finishActivity();
            closeDialog();

        }

        // Runs after either branch: when today's task is not done, an ExitAppEvent(true) goes out
        // on the default EventBus and the dialog closes.
        if (!todayTask) {

            EventBus.getDefault().post(new ExitAppEvent(true));
            closeDialog();

        }
    }

    //新添加提醒
    public final void requestCalendarPermissionAndRemind() {
        int calendarPermissionState;
        // Any RuntimeException from the permission check prints its stack trace and ends the call,
        // with no reminder and no permission request.
        try {
            calendarPermissionState = ContextCompat.checkSelfPermission(this.activity, Manifest.permission.WRITE_CALENDAR);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return;
        }
        if (calendarPermissionState == PackageManager.PERMISSION_GRANTED) {
            addCalendarReminder(MORNING_TIP, getReminderTime(0), 5);
        } else {
            String[] permissions = new String[]{
                    Manifest.permission.WRITE_CALENDAR,
                    Manifest.permission.READ_CALENDAR,
            };
            // Code 100 is the one onRequestPermissionsResult matches in order to add the same
            // morning reminder once permission is granted.
            ActivityCompat.requestPermissions(this.activity, permissions, 100);
        }
    }

    public final void finishActivity() {
        if (this.activity != null) {
            this.activity.finish();
        }
    }

    public final void closeDialog() {
        super.closeAd(true);
    }

    /**
     * dt 0 清晨 1 午间 2 下午 3 晚上，返回明天对应时刻
     */
    public final long getReminderTime(int dt) {
        // Starts from now, so a dt outside 0 to 3 returns the current time. Each case adds one day
        // and sets hour, minute and second, but milliseconds keep their current value. At
        // 23:10:05.250, case 0 gives 08:30:00.250 tomorrow.
        long time = System.currentTimeMillis();
        switch (dt) {
            case 0://清晨
                GregorianCalendar gcOne = new GregorianCalendar();
                gcOne.setTime(new Date());
                gcOne.add(GregorianCalendar.DATE, 1);
                gcOne.set(GregorianCalendar.HOUR_OF_DAY, 8);
                gcOne.set(GregorianCalendar.MINUTE, 30);
                gcOne.set(GregorianCalendar.SECOND, 0);
                time = gcOne.getTimeInMillis();
                break;
            case 1://午间
                GregorianCalendar gcTwo = new GregorianCalendar();
                gcTwo.setTime(new Date());
                gcTwo.add(GregorianCalendar.DATE, 1);
                gcTwo.set(GregorianCalendar.HOUR_OF_DAY, 12);
                gcTwo.set(GregorianCalendar.MINUTE, 15);
                gcTwo.set(GregorianCalendar.SECOND, 0);
                time = gcTwo.getTimeInMillis();
                break;
            case 2://下午
                GregorianCalendar gcThree = new GregorianCalendar();
                gcThree.setTime(new Date());
                gcThree.add(GregorianCalendar.DATE, 1);
                gcThree.set(GregorianCalendar.HOUR_OF_DAY, 18);
                gcThree.set(GregorianCalendar.MINUTE, 30);
                gcThree.set(GregorianCalendar.SECOND, 0);
                time = gcThree.getTimeInMillis();
                break;
            case 3://晚上
                GregorianCalendar gcFour = new GregorianCalendar();
                gcFour.setTime(new Date());
                gcFour.add(GregorianCalendar.DATE, 1);
                gcFour.set(GregorianCalendar.HOUR_OF_DAY, 20);
                gcFour.set(GregorianCalendar.MINUTE, 0);
                gcFour.set(GregorianCalendar.SECOND, 0);
                time = gcFour.getTimeInMillis();
                break;
        }
        return time;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sign_remind;
    }

    @Override
    public void onViewReady(View view) {
        // Set before the listeners are attached, so the click paths, such as addCalendarReminder,
        // log under this tag.
        logTag = "SignRemindDialogFragment";
        closeButton = (ImageView) view.findViewById(R.id.dialog_close);
        remindButton = (TextView) view.findViewById(R.id.qd_remind_btn);
        cancelButton = (TextView) view.findViewById(R.id.qd_cancel_btn);
        noRemindButton = (TextView) view.findViewById(R.id.no_remind_btn);

        closeButton.setOnClickListener(this);
        remindButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        noRemindButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_close:
                closeDialog();
                break;
            case R.id.qd_remind_btn:
                requestCalendarPermissionAndRemind();
                break;
            case R.id.qd_cancel_btn:
                onCancelClicked();
                break;
            case R.id.no_remind_btn:
                Prefs.put("KEY_NO_SHOW_REMIND_DIALOG", true);
                closeDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, as when the request is cancelled, adds nothing; only the first
        // result, WRITE_CALENDAR in the requested order, is checked.
        if (requestCode == 100 && grantResults.length > 0) {
            // checkPermissionSuccess
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                addCalendarReminder(MORNING_TIP, getReminderTime(0), 5);
            }
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // A null manager skips showing. isPaused and isVisible are reset before each show, so
        // onCancelClicked sees isVisible as false until something sets it, and the tag is kept as
        // moduleType.
        if (manager != null && manager.beginTransaction() != null) {
            isPaused = false;
            isVisible = false;
            moduleType = tag;
            LogUtils.logDebug(tag, "===上报模块===");
            super.show(manager, tag);
        }
    }

    @Override
    public void onAfterBind() {
        Dialog dialog = getDialog();
        // Back presses on this dialog go to BackKeyListener3, which is given this fragment.
        dialog.setOnKeyListener(new BackKeyListener3(this));
    }

    public final void addCalendarReminder(String title, long triggerTime, final int minutes) {
        // If the activity is gone, nothing is inserted and the dialog stays open; past this check
        // it is always dismissed, whatever insertEvent returns.
        if (isActivityGone()) {
            return;
        }

        String locationString = Prefs.getOr("KEY_LOCATION", "");

        // The event ends that many minutes later: 5 gives 300000 ms after triggerTime.
        // FREQ=DAILY;INTERVAL=1 repeats it every day, and the location is the saved KEY_LOCATION
        // value or empty.
        CalendarEvent calendarEvent = new CalendarEvent(title,
                "连续签到7天获得更多金币", locationString, triggerTime, triggerTime + minutes * 60 * 1000, 0, "FREQ=DAILY;INTERVAL=1");
        int returnCode = CalendarHelper.insertEvent(this.activity, calendarEvent);

        // Only 0 shows a toast; -1 and -2 are only logged, and any other code is ignored.
        if (returnCode == 0) {
            LogUtils.logError(logTag, "添加提醒成功");
            ToastUtils.show("添加提醒成功");
        } else if (returnCode == -1) {
            LogUtils.logError(logTag, "添加提醒失败");
        } else if (returnCode == -2) {
            LogUtils.logError(logTag, "没有权限");
        }

        // dismissAllowingStateLoss does not throw when the host's state is already saved.
        dismissAllowingStateLoss();
    }

    public static void setFlag(SignRemindDialog dialog, boolean value) {
        RewardAdDialogFragment.setReportingFlag(dialog, value);
    }

    public static void closeDialogOf(SignRemindDialog dialog) {
        dialog.closeDialog();
    }
}
