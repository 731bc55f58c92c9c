/*
 * A top-aligned dialog that cannot be cancelled; it runs a countdown and reports how it ended.
 * Callers set the type and remaining time through showCountDown before the view is created,
 * because initView starts the countdown from residueTime. If the countdown ends while the dialog
 * is showing, the dialog dismisses itself and posts a GoldEvent with its type. The close button
 * instead dismisses, stops the countdown and passes the last result code and message to the
 * ErrorCallback. A SignLimitPresenter started in onCreateView and released on dismiss can replace
 * those values through onSuccess.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.garrilix.yundong.Bean.GoldEvent;
import com.garrilix.yundong.R;

import java.lang.reflect.Field;
import org.greenrobot.eventbus.EventBus;

/*倒计时对话框*/

public class CountDownDialogFragment extends DialogFragment implements View.OnClickListener, CountdownView.OnCountdownEndListener,LoadCallback {

    /**
     * 倒计时控制View
     */
    public CountdownView countdownView;

    /**
     * 关闭Dialog按钮
     */
    public TextView closeButton;

    /**
     * 倒计时
     */
    public long residueTime;

    /**
     * 倒计时类型
     */
    public String dialogType;

    /**
     * These defaults are what the close callback receives if onSuccess has not run.
     */
    public int resultCode = 2;
    public String resultMessage = "0";

    public Activity hostActivity;
    public SignLimitPresenter signLimiter;
    /**
     * True from initView until onDismiss; isReady exposes it.
     */
    public boolean ready;
    public Dialog mDialog;

    public CountDownDialogFragment() {
        // Required empty public constructor
    }

    public static CountDownDialogFragment newInstance() {
        CountDownDialogFragment fragment = new CountDownDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public final void initView(View view){
        ready = true;
        countdownView = view.findViewById(R.id.count_down_view);
        closeButton = view.findViewById(R.id.close_btn);
        closeButton.setOnClickListener(this);
        countdownView.setOnCountdownEndListener(this);
        // residueTime is 0 here unless showCountDown set it before the view was created.
        countdownView.start(residueTime);
        LogUtils.logError(tag, "initView ResidueTime = " + residueTime + " mDialogType = " + dialogType);

    }


    public String tag = "CountDownDialogFragment";

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.close_btn:
                // Dismisses first, then stops the countdown so onEnd cannot fire and post a
                // GoldEvent after a manual close.
                dismissAllowingStateLoss();
                if (countdownView != null) {
                    countdownView.stop();
                }
                if (callback != null) {
                    callback.onFailure(resultCode, resultMessage);
                }
                break;
        }
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mDialog = getDialog();
        hostActivity = getActivity();
        // Window styling is applied only when both the dialog and its host activity exist.
        if (mDialog != null && hostActivity != null) {
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setCancelable(false);
            Window window = mDialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.TOP;
            window.setAttributes(lp);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        View view = inflater.inflate(R.layout.dialog_count_down, container, false);
        initView(view);
        if (hostActivity != null) {
            signLimiter = new SignLimitPresenter(this);
            // The presenter's answer arrives through onSuccess or onFail on this fragment.
            signLimiter.request(PrefsKeyValueStore.getString("sid", hostActivity),"limitSignVideo");
        }

        // Consuming the back key leaves the close button and the countdown end as the ways to
        // close the dialog.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            //监听返回键
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;//拦截
            }
            return false;//默认返回 false
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        ready = false;
        if (signLimiter != null) {
            signLimiter.release();
        }
    }

    @Override
    public void onEnd(CountdownView cv) {
        // Nothing is posted once the host is gone or the fragment is detached.
        if (isActivityInvalid()) {
            return;
        }
        if (mDialog != null && mDialog.isShowing()) {
            dismissAllowingStateLoss();
            EventBus.getDefault().post(new GoldEvent(true,dialogType,GoldEvent.POSITION_HOME,""));
        }
    }

    /**
     * Only stores the values; they are used later when the close button is pressed.
     */
    @Override
    public void onSuccess(int resultCode, String resultMessage) {
        this.resultCode = resultCode;
        this.resultMessage = resultMessage;
    }

    @Override
    public void onFail(String errorMessage) {

    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Removes this fragment from the manager before showing it again; if that or show throws,
        // the state-loss path is tried instead.
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            showAllowingStateLoss(manager, tag);
        }
    }

    /**
     * Sets the same private DialogFragment flags that show sets, via reflection, then commits with
     * state loss allowed so it can run after state is saved. A reflection failure only prints a
     * stack trace, and the add still goes ahead.
     */
    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        try {
            // 通过反射修改 DialogFragment 的显示标记
            Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            Field shownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
            shownByMe.setAccessible(true);
            shownByMe.set(this, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    public final boolean isActivityInvalid() {
        // True when the host is missing, destroyed or finishing, or when this fragment is not
        // added or is detached.
        return hostActivity == null || hostActivity.isDestroyed() || hostActivity.isFinishing() || !isAdded() || isDetached();
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * 以指定的剩余时间和倒计时类型显示对话框
     */
    public void showCountDown(FragmentManager manager, String tag, long residueTime, String dialogType) {
        this.dialogType = dialogType;
        this.residueTime = residueTime;
        // Both fields must be assigned before show, because onCreateView reads them when it builds
        // the view.
        super.show(manager, tag);
    }
    /**
     * May stay null; onClick checks it before calling.
     */
    public ErrorCallback callback;
    public void setCallback(ErrorCallback callback) {
        this.callback = callback;
    }
}
