/*
 * Dialog fragment that shows the sign-in rules layout, which has a close button. The dialog cannot
 * be cancelled by touching outside, its window is centred with a transparent background, and key
 * events go to a BackKeyDismisser. isShowing is set when the view is built and cleared on dismiss.
 * show removes any earlier transaction for this fragment before showing it, and if that throws it
 * falls back to a path that sets DialogFragment fields by reflection and commits with state loss
 * allowed.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.garrilix.yundong.R;

import java.lang.reflect.Field;

public class SignRulesDialogFragment extends DialogFragment implements View.OnClickListener {
    public static SignRulesDialogFragment newInstance() {
        SignRulesDialogFragment fragment = new SignRulesDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public Dialog mDialog;
    public Activity activity;
    public String tag = "SignRulesDialogFragment";
    public ImageView closeBtn;
    public boolean isShowing;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mDialog = getDialog();
        activity = getActivity();
        // The window setup is skipped when there is no dialog or no activity, but the view is
        // still inflated.
        if (null != mDialog && null != activity) {
            mDialog.setCanceledOnTouchOutside(false);
            // Turning off cancel means the back key is not handled by the dialog itself, so it
            // goes to the key listener set below.
            mDialog.setCancelable(false);
            //noinspection ConstantConditions
            Window window = mDialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View view = inflater.inflate(R.layout.dialog_sign_rules,container,false);
        initView(view);
        getDialog().setOnKeyListener(new BackKeyDismisser(this));
        return view;
    }

    public final void initView(View v) {
        // The flag is set here, when the view is built, not when show is called.
        isShowing = true;
        closeBtn = (ImageView) v.findViewById(R.id.close_btn);
        closeBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_btn:
                // Dismissing with state loss allowed avoids an exception if the state has already
                // been saved.
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        isShowing = false;
    }

    @Override
    public void show(FragmentManager manager, String tagName) {
        try {
            // Removing this fragment first stops the following show from adding the same instance
            // a second time.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tagName);

        } catch (Exception ex) {
            // Any exception from the normal path, such as an exception thrown after state has been
            // saved, falls back to the state-loss path.
            showAllowingStateLoss(manager, tagName);
        }
    }

    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        try {
            // The private fields are set by reflection so that the fragment counts as shown and
            // not dismissed, as a normal show would leave it.
            Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // A field that is missing or cannot be accessed is only logged, and the fragment is
            // still added below.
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
        // Committing with state loss allowed means the add does not throw when the state has
        // already been saved.
        ft.commitAllowingStateLoss();
    }

    public boolean isShowingState() {
        return isShowing;
    }
}
