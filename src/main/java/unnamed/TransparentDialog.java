/*
 * Dialog without a title bar whose window background is R.color.blank. Its content view comes from
 * setDialogView before it is created, and when built as not cancelable it ignores key presses. The
 * constructor resolves a child activity to its outermost parent before passing it to Dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import com.garrilix.yundong.R;

public class TransparentDialog extends Dialog {
       public boolean cancelable;
    public View contentView = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The view is applied only here, when the dialog is first created, so setDialogView must
        // run before the first show. With no view set, the dialog stays empty.
        if (this.contentView != null)
            setContentView(this.contentView);
    }

    public void setDialogView(View contentView) {
        this.contentView = contentView;
    }

    public static Context getActivityContext(Context targetContext) {
        // The context must be an Activity, or this cast throws ClassCastException. Child
        // activities are followed up to the outermost parent.
        Activity targetActivity = (Activity) targetContext;
        return (targetActivity.isChild()) ? getActivityContext(targetActivity.getParent())
                : targetActivity;
    }


    public TransparentDialog(Context context, boolean cancelable) {
        super(getActivityContext(context));
        this.cancelable = cancelable;
        getWindow().setBackgroundDrawableResource(R.color.blank);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When not cancelable, every key including back is reported unhandled, so the dialog's
        // default back handling never starts and back does not dismiss it.
        if (cancelable)
            return super.onKeyDown(keyCode, event);
        else {
            return false;
        }
    }

}
