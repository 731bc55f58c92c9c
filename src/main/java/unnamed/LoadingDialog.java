/*
 * A progress dialog without a title that shows an optional message. The constructor stores the
 * message and the cancel flag and can show the dialog at once. onCreate applies both when the
 * layout is built.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garrilix.yundong.R;

public class LoadingDialog extends TransparentDialog {

    public String message = null;
    public boolean cancelable2 = false;
    public ProgressBar progressBar;

    /**
     * Both fields are assigned before show runs, so onCreate sees them even when showNow is true.
     */
    public LoadingDialog(Context context, String message, boolean cancelable, boolean showNow) {
        super(context, true);
        this.message = message;
        this.cancelable2 = cancelable;
        if (showNow) {
            show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touching outside never dismisses the dialog; whether the back key cancels it follows the
        // constructor's flag.
        setCanceledOnTouchOutside(false);
        setCancelable(cancelable2);
        setContentView(R.layout.dialog_progress_layout);
        TextView textView = (TextView) findViewById(R.id.dialog_progress_message);
        progressBar = (ProgressBar) findViewById(R.id.dialog_progress_layout_progressBar);
        if (message != null || "" != message) {
            textView.setText(message);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
