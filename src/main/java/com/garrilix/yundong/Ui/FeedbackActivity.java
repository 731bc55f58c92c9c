/*
 * Collects a feedback category, free text and a contact method, checks them, and posts them as a
 * form to the users/feedback endpoint. The category choices arrive as a serialized list in the
 * launching intent and are mapped onto at most three prebuilt radio buttons. Each button's tag
 * carries the numeric type sent to the server. The activity is its own click, radio-group and text
 * listener, so one onCheckedChanged handles both the category group and the contact-type group by
 * checked id. Submission runs asynchronously through FeedbackCallback, which reaches the loading
 * dialog and the success dialog through the static accessors.
 */
package com.garrilix.yundong.Ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.garrilix.yundong.Bean.HomeMeFeatures;
import com.garrilix.yundong.R;
import com.garrilix.yundong.Utils.AppApplication;

import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import unnamed.FeedbackCallback;
import unnamed.FeedbackDismissListener;
import unnamed.ToastUtils;
import unnamed.PrefsKeyValueStore;
import unnamed.SslTrustHelper;
import unnamed.TransparentDialog;
import unnamed.LoadingDialog;
import unnamed.HostConfig;
import unnamed.DeviceUtils3;
import com.gyf.immersionbar.ImmersionBar;

public class FeedbackActivity extends FragmentActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, TextWatcher {

    /**
     * Holds the chosen category button. Its Integer tag is the type value sent on submit, and it
     * stays null when no categories were supplied.
     */
    public RadioButton selectedTypeRadio;
    public EditText contentEditText;
    public TextView contentCountView;
    public EditText contactEditText;
    public TextView submitView;

    /**
     * Contact method code sent as contact_type: "1", "2" or "3". It is set by initViews and by the
     * contact-type radio group.
     */
    public String contactType;
    /**
     * Latest text passed to onTextChanged. afterTextChanged reads it to update the counter.
     */
    public CharSequence contentText;
    public LoadingDialog loadingDialog;
    public List<HomeMeFeatures.DataBean.ListBean.FeedbackListBean> feedbackTypes;

    // Accessors used by the dialog and request callbacks.
    public static LoadingDialog getLoadingDialog(FeedbackActivity one) {
        return one.loadingDialog;
    }

    public static void triggerSuccessDialog(FeedbackActivity one) {
        one.showSuccessDialog();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        contentText = s;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // TextWatcher calls onTextChanged before afterTextChanged, so contentText already holds
        // the new text here. Typing "hello" shows "5/200". The 200 is a fixed label, and this
        // method does not shorten the text.
        int llen = contentText.length();

        contentCountView.setText(llen + "/200");

    }

    public final void showSuccessDialog() {
        // Shown through triggerSuccessDialog. Touches outside the dialog do not close it, and its
        // exit button is handed both this activity and the dialog through FeedbackDismissListener.
        TransparentDialog transparentDialog = new TransparentDialog(this, false);
        transparentDialog.setCanceledOnTouchOutside(false);
        View view = View.inflate(this, R.layout.dialog_feedback_success, null);
        Button exitBtn = (Button) view.findViewById(R.id.exitBtn);
        exitBtn.setOnClickListener(new FeedbackDismissListener(this, transparentDialog));
        transparentDialog.setDialogView(view);
        transparentDialog.show();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Both radio groups share this listener, so the checked id alone decides which branch
        // runs. Each contact type also switches the keyboard: numeric for phone and QQ,
        // email-address text for email.
        switch (checkedId) {
            case R.id.contactTypeRb1:
                contactType = "1";
                contactEditText.setHint("请输入您的手机号");
                contactEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case R.id.contactTypeRb2:
                contactEditText.setHint("请输入您的QQ号");
                contactType = "2";
                contactEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case R.id.contactTypeRb3:
                contactEditText.setHint("请输入您的邮箱");
                contactType = "3";
                contactEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case R.id.rb1:
                // Relies on rb1, rb2 and rb3 being the first three children of the category group,
                // in that order.
                selectedTypeRadio = (RadioButton) group.getChildAt(0);
                break;
            case R.id.rb2:
                selectedTypeRadio = (RadioButton) group.getChildAt(1);
                break;
            case R.id.rb3:
                selectedTypeRadio = (RadioButton) group.getChildAt(2);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.submitTv:
                // No type selected (e.g. empty type list) is reported by validateInput as type 0.
                int type = selectedTypeRadio == null ? 0 : (int) selectedTypeRadio.getTag();
                Editable content = contentEditText.getText();
                Editable contact = contactEditText.getText();
                boolean validateResult = validateInput(content, contact, type);
                if (validateResult) {
                    // Only reached when all three checks pass. contactType is the field value at
                    // click time and is not re-read from the radio group.
                    submitFeedback(type, content.toString(), contactType, contact.toString());
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode keeps the focused input visible by shifting the window instead of resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_feedback);
        initStatusBar();

        // The list must be read before initViews, which decides from feedbackTypes whether the
        // category group is shown.
        @SuppressWarnings("unchecked") List<HomeMeFeatures.DataBean.ListBean.FeedbackListBean> listBeans =
                (List<HomeMeFeatures.DataBean.ListBean.FeedbackListBean>) getIntent().getSerializableExtra("FeedbackTypeList");
        feedbackTypes = listBeans;
        initViews();
    }

    public final void initStatusBar() {
        ImmersionBar tintManager = ImmersionBar.with(this);
        tintManager.statusBarColor("#ffffff");
        tintManager.statusBarDarkFont(true);
        tintManager.fitsSystemWindows(true);
        tintManager.navigationBarColor("#ffffff");
        tintManager.navigationBarDividerColor("#ffffff");
        tintManager.navigationBarDarkIcon(true, 0.2f);
        tintManager.init();
    }

    public final void initViews() {
        LinearLayout backLayout = (LinearLayout) findViewById(R.id.back);
        RadioGroup typeRg = (RadioGroup) findViewById(R.id.typeRg);
        RadioGroup contactTypeRg = (RadioGroup) findViewById(R.id.contactTypeRg);
        contentEditText = (EditText) findViewById(R.id.feedbackContentEt);
        contentCountView = (TextView) findViewById(R.id.feedbackContentCountTv);
        contactEditText = (EditText) findViewById(R.id.contactEt);
        submitView = (TextView) findViewById(R.id.submitTv);

        RadioButton rb1 = (RadioButton) findViewById(R.id.rb1);
        RadioButton rb2 = (RadioButton) findViewById(R.id.rb2);
        RadioButton rb3 = (RadioButton) findViewById(R.id.rb3);

        // Defaults to contact type "1" with the phone hint, so a submit without touching the
        // contact group still sends a contact type.
        contactType = "1";
        contactEditText.setHint("请输入手机号");

        // A null or empty list hides the category group and leaves selectedTypeRadio null, which
        // makes onClick pass type 0 to validateInput and stop. With four or more entries only the
        // first three fill a button. A two-entry list leaves rb3 untouched.
        if (feedbackTypes != null && (!feedbackTypes.isEmpty())) {
            typeRg.setVisibility(View.VISIBLE);
            for (int i = 0; i < feedbackTypes.size(); i++) {
                HomeMeFeatures.DataBean.ListBean.FeedbackListBean feedbackListBean = feedbackTypes.get(i);
                RadioButton textView = null;
                switch (i) {
                    case 0:
                        textView = rb1;
                        textView.setText(feedbackListBean.getTitle());
                        textView.setTag(Integer.valueOf(feedbackListBean.getType()));
                        textView.setVisibility(View.VISIBLE);
                        // The first category is preselected in the field, so a user who never taps
                        // the group still submits the first entry's type.
                        selectedTypeRadio = textView;
                        break;
                    case 1:
                        textView = rb2;
                        textView.setText(feedbackListBean.getTitle());
                        textView.setTag(Integer.valueOf(feedbackListBean.getType()));
                        textView.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        textView = rb3;
                        textView.setText(feedbackListBean.getTitle());
                        textView.setTag(Integer.valueOf(feedbackListBean.getType()));
                        textView.setVisibility(View.VISIBLE);
                        break;
                }
            }
        } else {
            typeRg.setVisibility(View.GONE);
        }

        backLayout.setOnClickListener(this);
        submitView.setOnClickListener(this);
        typeRg.setOnCheckedChangeListener(this);
        contactTypeRg.setOnCheckedChangeListener(this);
        contentEditText.addTextChangedListener(this);
    }

    public final void submitFeedback(int type, String content, String contactType, String contact) {
        // A new dialog is stored on every submit so FeedbackCallback can reach the current one
        // through getLoadingDialog.
        loadingDialog = new LoadingDialog(this, "正在提交...", true, true);
        OkHttpClient client = new OkHttpClient.Builder()
                .sslSocketFactory(SslTrustHelper.getSslSocketFactory())
                .hostnameVerifier(SslTrustHelper.getHostnameVerifier())
                .build();
        // device_brand is the brand and model joined with no separator. type is the tag number in
        // decimal, e.g. a tag of 2 is sent as "2".
        FormBody formBody = new FormBody.Builder()
                .add("uid", PrefsKeyValueStore.getString("sid", this))
                .add("app_version", "" + DeviceUtils3.getVersionName(AppApplication.getAppContext()))
                .add("device_brand", DeviceUtils3.getBrand() + DeviceUtils3.getModel())
                .add("type", "" + type)
                .add("content", content)
                .add("contact_type", contactType)
                .add("contact", contact)
                .build();
        // The path is appended to the host from HostConfig. enqueue returns at once, and
        // FeedbackCallback handles the result on OkHttp's callback thread.
        Request request = new Request.Builder().url(HostConfig.getHostUrl() + "users/feedback").post(formBody).build();
        Call call = client.newCall(request);
        call.enqueue(new FeedbackCallback(this));
    }

    public final boolean validateInput(Editable content, Editable contact, int type) {
        // Checks run in the order type, content, contact. The first failure shows its toast and
        // returns false, so at most one message appears per tap. Type 0 means no category.
        // Whitespace-only text passes, since only zero length counts as empty.
        if (type == 0) {
            ToastUtils.show("请选择反馈类别");
            return false;
        }
        if (content == null || TextUtils.isEmpty(content)) {
            ToastUtils.show("请输入您的反馈内容");
            return false;
        }
        if (contact == null || TextUtils.isEmpty(contact)) {
            ToastUtils.show("请输入您的联系方式");
            return false;
        }
        return true;
    }

}
