/*
 * Collects a name, mobile number and address in a centred, non-cancelable dialog and passes them
 * to a SubmitListener. onCreateView styles the dialog window and inflates the layout, then
 * initViews binds the fields and attaches click and text listeners. A shared InputWatcher enables
 * the submit view only while all three fields have text. Tapping submit runs validateInput, and
 * only valid input with a listener set reaches onSubmit and dismisses. show falls back to
 * showAllowingStateLoss when a normal show throws.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrilix.yundong.R;

import java.lang.reflect.Field;

public class AddressInfoDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Set true by initViews and back to false by onDismiss; isReady reports it.
     */
    public boolean viewReady;
    public EditText nameEt;
    public EditText mobileEt;
    public EditText addressEt;
    public TextView submitTv;
    /**
     * While null, a submit with valid input neither reports nor dismisses.
     */
    public SubmitListener listener;

    public static AddressInfoDialog newInstance() {
        AddressInfoDialog fragment = new AddressInfoDialog();
        // An empty arguments bundle is attached so getArguments() on this fragment is non-null.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onClick(View v) {
        final int i = v.getId();
        if (i == R.id.close_btn) {
            dismissAllowingStateLoss();
        } else if (i == R.id.submitTv) {
            final String name = nameEt.getText().toString();
            final String mobile = mobileEt.getText().toString();
            final String address = addressEt.getText().toString();

            // Dismissal depends on both checks passing, so with no listener the dialog stays open
            // even after valid input.
            if (validateInput(name, mobile, address) && listener != null) {
                listener.onSubmit(name, mobile, address);
                dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final Dialog dialog = getDialog();
        final FragmentActivity fragmentActivity = getActivity();
        if (dialog != null && fragmentActivity != null) {
            // Touching outside and the back key do not dismiss; only the close button or a
            // successful submit does, apart from whatever DialogKeyListener5 does with keys.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            final Window window = dialog.getWindow();
            final WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
            // A fully transparent background lets the inflated layout's own shape show instead of
            // the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        }

        final View view = inflater.inflate(R.layout.dialog_get_mobile, container, false);

        initViews(view);

        getDialog().setOnKeyListener(new DialogKeyListener5(this));
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        viewReady = false;
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        try {
            // Removes any earlier add of this fragment so show does not add it twice; any
            // exception here or in show goes to the state-loss path.
            fragmentManager.beginTransaction().remove(this).commit();
            super.show(fragmentManager, tag);
        } catch (Exception e) {
            showAllowingStateLoss(fragmentManager, tag);
        }
    }

    public void showAllowingStateLoss(FragmentManager fragmentManager, String tag) {
        try {
            // DialogFragment.show sets these two private fields before adding, so they are set
            // here by reflection to keep its dismiss bookkeeping consistent when adding directly.
            Field dismissedField = DialogFragment.class.getDeclaredField("mDismissed");
            dismissedField.setAccessible(true);
            dismissedField.set(this, false);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // A missing or inaccessible field is only logged, and the fragment is still added
            // below.
            e.printStackTrace();
        }
        try {
            Field shownByMeField = DialogFragment.class.getDeclaredField("mShownByMe");
            shownByMeField.setAccessible(true);
            shownByMeField.set(this, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(this, tag);
        // Commits even after the host state is saved, where a normal commit would throw.
        transaction.commitAllowingStateLoss();
    }

    public boolean isReady() {
        return viewReady;
    }

    public final void initViews(View view) {
        viewReady = true;

        final ImageView closeIv = view.findViewById(R.id.close_btn);
        nameEt = view.findViewById(R.id.nameET);
        mobileEt = view.findViewById(R.id.mobileET);
        addressEt = view.findViewById(R.id.addressET);
        submitTv = view.findViewById(R.id.submitTv);

        final InputWatcher inputWatcher = new InputWatcher();

        submitTv.setOnClickListener(this);
        closeIv.setOnClickListener(this);
        nameEt.addTextChangedListener(inputWatcher);
        mobileEt.addTextChangedListener(inputWatcher);
        addressEt.addTextChangedListener(inputWatcher);
    }

    /**
     * Checks run in the order name, mobile, address, and the first failure shows a toast and
     * returns false. The mobile check is length only: "1380013800" (10 chars) fails, any 11 or
     * more characters pass, digits or not.
     */
    public final boolean validateInput(String name, String mobile, String address) {
        if (name.length() == 0) {
            ToastUtils.show("请填写姓名");
            return false;
        }
        if (mobile.length() < 11) {
            ToastUtils.show("请填写正确的手机号码");
            return false;
        }
        if (address.length() == 0) {
            ToastUtils.show("请填写地址");
            return false;
        }
        return true;
    }

    public void setListener(SubmitListener listener) {
        this.listener = listener;
    }

    class InputWatcher implements TextWatcher {

        public InputWatcher() {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs for edits in any of the three fields. It requires only non-empty text, so a
            // 1-character mobile enables submit but still fails validateInput.
            if (nameEt.length() > 0 && mobileEt.length() > 0 && addressEt.length() > 0) {
                submitTv.setEnabled(true);
            } else {
                submitTv.setEnabled(false);
            }
        }
    }
}
