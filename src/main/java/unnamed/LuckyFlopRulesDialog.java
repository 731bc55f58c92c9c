/*
 * Shows a dialog with a title and a text body for the flop rules, with a close button that
 * dismisses it. showDialog stores the two strings and then shows the fragment; onCreateView later
 * sets up the window and initViews copies the strings into their text views, so the strings must
 * be set before the view is created. isShowing is raised when the views are bound and cleared in
 * onDismiss. If the normal show throws, showAllowingStateLoss adds the fragment through reflection
 * and a commit that tolerates saved state.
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
import android.widget.TextView;

import com.garrilix.yundong.R;

import java.lang.reflect.Field;

/**
 * 翻牌规则说明弹出框
 */
public class LuckyFlopRulesDialog extends DialogFragment implements View.OnClickListener {
    public Activity activity;

    public boolean isShowing;
    public TextView titleView;
    public TextView contentView;
    public ImageView closeButton;
    public Dialog mDialog;
    public String title;
    public String content;

    /**
     * The arguments Bundle is empty; title and content travel only through fields set by
     * showDialog, so a recreated fragment starts with both null.
     */
    public static LuckyFlopRulesDialog newInstance(){
        LuckyFlopRulesDialog fragment = new LuckyFlopRulesDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public final void initViews(View view) {
        isShowing = true;
        closeButton = view.findViewById(R.id.close_btn);
        closeButton.setOnClickListener(this);
        titleView = view.findViewById(R.id.titleTv);
        contentView = view.findViewById(R.id.contentTv);
        titleView.setText(title);
        contentView.setText(content);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.close_btn:
                dismissAllowingStateLoss();
                break;
            default:break;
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
        activity=getActivity();
        // Window setup needs both the dialog and a host activity; without them the layout is still
        // inflated, but the window keeps its defaults.
        if (null != mDialog && activity!=null) {
            // Touches outside and the cancel path are disabled, leaving dismissal to onClick and
            // the key listener.
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setCancelable(false);
            Window win = mDialog.getWindow();
            WindowManager.LayoutParams params = win.getAttributes();
            params.gravity = Gravity.CENTER;
            win.setAttributes(params);
            // A transparent background, so that only the inflated layout is visible.
            win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View view = inflater.inflate(R.layout.dialog_lucky_flop_rules, container, false);
        initViews(view);
        getDialog().setOnKeyListener(new DialogKeyListener(this));
        return view;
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

    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        try {
            // Sets DialogFragment's private mDismissed to false and then mShownByMe to true by
            // reflection before adding the fragment directly. A missing or inaccessible field is
            // only printed, and the transaction is still committed.
            Field dismissed=DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this,false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        try {
            Field shown=DialogFragment.class.getDeclaredField("mShownByMe");
            shown.setAccessible(true);
            shown.set(this,true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this,tag);
        // commitAllowingStateLoss lets the commit go through after the activity has saved its
        // state, where commit would throw.
        ft.commitAllowingStateLoss();
    }

    public boolean isShowing() {
        return isShowing;
    }

    public void showDialog(FragmentManager manager, String tag,String title,String content) {
        this.title = title;
        this.content = content;

        try {
            // Any earlier add of this instance is removed first; if this or show throws, the
            // fallback shows it with state loss allowed.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        }catch(Exception e){
            showAllowingStateLoss(manager, tag);
        }
    }
}
