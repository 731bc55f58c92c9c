/*
 * A dialog fragment that wraps a view supplied by the caller in a frame with a close button,
 * centred on a transparent background and not cancelable. showWithView stores the view, and
 * onCreateView adds it. shown is set when the close button is bound and cleared in onDismiss. If
 * the normal show throws, showAllowingStateLoss sets DialogFragment's private flags by reflection
 * and commits with state loss allowed.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.garrilix.yundong.R;

import java.lang.reflect.Field;

public class CloseableDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * The arguments Bundle stays empty; the content view is passed through showWithView, not here.
     */
    public static CloseableDialogFragment newInstance() {
        CloseableDialogFragment fragment = new CloseableDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * True from onCreateView, when the close button is bound, until onDismiss; isShown reports it.
     */
    public boolean shown;
    /**
     * Held only in this field and not in the arguments, so a fragment recreated by the system has
     * a null contentView and shows only the frame and close button.
     */
    public View contentView;

    /**
     * Sets shown even if the layout has no close_btn; the click listener is attached only when
     * that view exists.
     */
    public final void bindCloseButton(View root) {
        shown = true;
        ImageView imageView = (ImageView) root.findViewById(R.id.close_btn);
        if (imageView != null) {
            imageView.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.close_btn) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final Dialog dialog = getDialog();
        final FragmentActivity activity = getActivity();
        if (dialog != null && activity != null) {
            // With outside touches and back cancelling both turned off, the close button is the
            // visible way out, and key events go to the listener set further down.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            final Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            dialogWindow.setAttributes(layoutParams);
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // attachToRoot is false because the fragment attaches the returned view itself.
        FrameLayout layout = (FrameLayout) inflater.inflate(R.layout.dialog_frame_layout, container, false);
        if (contentView != null) {
            // addView throws IllegalStateException if the view still has a parent from an earlier
            // display.
            layout.addView(contentView);
        }

        bindCloseButton(layout);

        getDialog().setOnKeyListener(new DialogKeyListener2(this));

        return layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        shown = false;
    }

    /**
     * Sets mDismissed to false and mShownByMe to true by reflection so the fragment's state
     * matches a normal show before the manual add. If either field is missing, the stack trace is
     * printed and the transaction is still committed.
     */
    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        try {
            Field field = DialogFragment.class.getDeclaredField("mDismissed");
            field.setAccessible(true);
            field.set(this, false);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

        try {
            Field field = DialogFragment.class.getDeclaredField("mShownByMe");
            field.setAccessible(true);
            field.set(this, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // Unlike commit, commitAllowingStateLoss does not throw after the activity has saved its
        // state.
        ft.commitAllowingStateLoss();
    }

    public boolean isShown() {
        return shown;
    }

    /**
     * The view is stored before showing so onCreateView can add it. This fragment is removed in
     * its own transaction before show. Any exception, such as IllegalStateException after state is
     * saved, falls back to showAllowingStateLoss.
     */
    public void showWithView(FragmentManager manager, String tag, View view) {
        contentView = view;
        try {
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            showAllowingStateLoss(manager, tag);
        }
    }
}
