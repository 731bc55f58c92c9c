/*
 * Consent dialog shown as a DialogFragment that the standard outside-touch and back cancel cannot
 * close. It inflates the agreement layout and makes the two bracketed titles in the third clause
 * tappable. Of the two buttons, only agree posts a LoginEvent and dismisses it, while cancel shows
 * a centered warning toast and leaves it open. The terms and privacy pages open in
 * X5WebViewActivity with a configured URL or a built-in fallback, after checking that the activity
 * and fragment are still usable. show() falls back to a reflection-based state-loss path when the
 * normal show throws.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.garrilix.yundong.Bean.LoginEvent;
import com.garrilix.yundong.R;
import com.garrilix.yundong.Ui.X5WebViewActivity;

import java.lang.reflect.Field;
import org.greenrobot.eventbus.EventBus;

/**
 * 用户协议
 */
public class UserAgreementDialog extends DialogFragment implements View.OnClickListener {

    public static UserAgreementDialog newInstance() {
        Bundle args = new Bundle();
        UserAgreementDialog fragment = new UserAgreementDialog();
        fragment.setArguments(args);
        return fragment;
    }

    //供协议文字点击时调用
    public static void showProtocol(UserAgreementDialog dialog) {
        // Delegates to openProtocolPage, so its validity check also covers taps on the text;
        // showPrivacy does the same for the privacy page.
        dialog.openProtocolPage();
    }

    public static void showPrivacy(UserAgreementDialog dialog) {
        dialog.openPrivacyPage();
    }

    public Dialog mDialog;
    /**
     * Captured in onCreateView and null before then, so the page and toast methods do nothing
     * until the view exists.
     */
    public Activity activity;
    public TextView agreeButton;
    public TextView cancelButton;
    public TextView contentText;
    public String agreementTag = "UserAgreement";
    /**
     * True from initViews until the dialog closes, through onDismiss or dismissAndReset, and read
     * through isInitialized.
     */
    public boolean initialized;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mDialog = getDialog();
        activity = getActivity();
        // Window setup is skipped when either the dialog or the activity is null.
        if (mDialog != null && activity != null) {
            this.mDialog.setCanceledOnTouchOutside(false);
            // Blocks the standard outside-touch and back-key cancel.
            this.mDialog.setCancelable(false);
            Window window = mDialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
            // A transparent window background leaves only the inflated layout visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View view = inflater.inflate(R.layout.dialog_usergreement, container, false);
        initViews(view);
        //处理Dialog返回键问题
        getDialog().setOnKeyListener(new BackKeyListener4(this));
        return view;
    }

    /**
     * 显示弹窗
     *
     * @param manager
     * @param tag
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            //在每个add事务前增加一个remove事务，防止连续的add
            manager.beginTransaction().remove(this).commit();
            // super.show commits a normal transaction, which throws IllegalStateException after
            // the host's state is saved. That exception lands in the catch.
            super.show(manager, tag);
        } catch (Exception e) {
            //出现异常时改用允许状态丢失的方式显示
            showAllowingStateLoss(manager, tag);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Resets the flag however the dialog closes, so isInitialized reports false after
        // dismissal.
        initialized = false;
    }

    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        //反射修改mDismissed和mShownByMe字段来实现
        try {
            // mDismissed = false and mShownByMe = true are the values DialogFragment.show sets
            // itself, so the fragment's dismiss bookkeeping matches a normal show.
            Field dismissField = DialogFragment.class.getDeclaredField("mDismissed");
            dismissField.setAccessible(true);
            dismissField.set(this, false);
        } catch (NoSuchFieldException e) {
            // A missing or inaccessible field is only logged, and the add below still runs.
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            Field shownField = DialogFragment.class.getDeclaredField("mShownByMe");
            shownField.setAccessible(true);
            shownField.set(this, true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = manager.beginTransaction();
        // Lets the add go through after state is saved, but the add can be lost if the activity is
        // later restored from that saved state.
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    public final boolean isActivityInvalid() {
        // True if any one of these holds: no activity was captured, it is destroyed or finishing,
        // or the fragment is not added or is detached.
        return activity == null || activity.isDestroyed() || activity.isFinishing() || !isAdded() || isDetached();
    }

    public boolean isInitialized() {
        return initialized;
    }


    public final void dismissAndReset() {
        // The state-loss variant avoids the exception a plain dismiss throws after state is saved.
        dismissAllowingStateLoss();
        initialized = false;
    }

    public final void initViews(View view) {
        initialized = true;
        agreeButton = view.findViewById(R.id.btn_agree);
        cancelButton = view.findViewById(R.id.btn_cancel);
        contentText = view.findViewById(R.id.usergremment_content_3);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("3、您可以查看完整版的《服务协议》和《隐私政策》以便了解我们收集，使用、共享、存储信息的情况，以及对信息的保护措施。");
        UserProtocolSpan userProtocolSpan = new UserProtocolSpan(this);
        PrivacyPolicySpan privacyPolicySpan = new PrivacyPolicySpan(this);
        // Counting from 0, [11, 17) spans 《服务协议》 and [18, 24) spans 《隐私政策》, brackets included,
        // with 和 at 17 left out. Editing the text means recounting both ranges.
        spannableStringBuilder.setSpan(userProtocolSpan, 11, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(privacyPolicySpan, 18, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes touches on the text to clickable spans.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        contentText.setText(spannableStringBuilder);
        // A fully transparent highlight means no colored box appears behind a tapped span.
        contentText.setHighlightColor(Color.parseColor("#00000000"));
        agreeButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }


    //隐私政策
    public final void openPrivacyPage() {
        if (isActivityInvalid()) {
            return;
        }
        // ConfigHolder.appConfig must be set. A null or empty URL from it falls back to
        // HostConfig.outsideUrl of a fixed page.
        String privacyUrl = ConfigHolder.appConfig.getPrivacyUrl();
        String url = TextUtils.isEmpty(privacyUrl) ? HostConfig.outsideUrl("https://docs.example/privacy.html") : privacyUrl;
        Intent intent = new Intent(activity, X5WebViewActivity.class);
        Bundle bundle = new Bundle();
        // X5WebViewActivity gets the extras Url, Title and Task, and Task is Login for both pages.
        bundle.putString("Url", url);
        bundle.putString("Title", "隐私协议");
        bundle.putString("Task", "Login");
        intent.putExtras(bundle);
        startActivity(intent);
    }


    //请您同意授权，否则将无法使用充电来钱APP，对您的使用带来不便我们深表歉意
    public final void showPermissionWarning() {
        if (isActivityInvalid()) {
            return;
        }
        // Centers the toast for this one message, then sets the position back to bottom-center for
        // later toasts.
        ToastUtils.setPosition(Gravity.CENTER, 0, 0);
        ToastUtils.show("请您同意授权，否则将无法使用充电来钱APP，对您的使用带来不便我们深表歉意");
        ToastUtils.setPosition(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    //服务条款
    public final void openProtocolPage() {
        if (isActivityInvalid()) {
            return;
        }
        String protocolUrl = ConfigHolder.appConfig.getProtocolUrl();
        String url = TextUtils.isEmpty(protocolUrl) ? HostConfig.outsideUrl("https://docs.example/terms.html") : protocolUrl;
        Intent intent = new Intent(activity, X5WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("Url", url);
        bundle.putString("Title", "服务条款");
        bundle.putString("Task", "Login");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Posts LoginEvent(true, "agree") before dismissing, so subscribers get it while the
            // dialog is still closing.
            case R.id.btn_agree:
                EventBus.getDefault().post(new LoginEvent(true, "agree"));
                dismissAndReset();
                break;
            // The dialog stays open and the user only sees the warning.
            case R.id.btn_cancel:
                showPermissionWarning();
                break;
        }
    }
}
