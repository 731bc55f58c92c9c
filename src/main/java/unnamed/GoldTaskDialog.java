/*
 * A dialog that waits for a task's gold and pays it out once the task is done. It starts in the
 * waiting state with only the close button shown. handleEvent records the ready state and the
 * task's package name, or its type, adds the get flag and redraws through refresh. Tapping get
 * when the task is ready tells the CompleteListener. Any tap then dismisses the dialog. The static
 * accessors expose the private state to other classes.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.garrilix.yundong.R;

/**
 * A dialog that waits for a task's gold (layout dialog_gold_base). A gold event handed to it names the
 * task (its app package, else its type) and makes the gold ready; the get button then tells the
 * listener the task is complete and closes the dialog. The close button only closes it.
 */
public class GoldTaskDialog extends Dialog implements View.OnClickListener {
    /**
     * state holds one of these values, and refresh picks the title from it.
     */
    public static final int STATE_WAITING = 0;
    public static final int STATE_READY = 1;
    // Which buttons refresh shows.
    public static final int FLAG_CLOSE = 1;
    public static final int FLAG_GET = 2;

    private final String logTag = "GoldTaskDialog";
    private final TextView titleText;
    private final TextView targetText;
    private final TextView getButton;
    private final View closeButton;
    private CompleteListener listener;
    private int state = STATE_WAITING;
    private String target = "";
    /**
     * Starts as close only, so the get button stays hidden until a gold event arrives.
     */
    private int flags = FLAG_CLOSE;

    public GoldTaskDialog(Context context) {
        super(context, R.style.theme_dialog_common);
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_gold_base);
        titleText = findViewById(R.id.coin_title);
        targetText = findViewById(R.id.coin_tv);
        getButton = findViewById(R.id.get_btn);
        closeButton = findViewById(R.id.dialog_close);
        // This dialog never doubles gold, so the shared layout's double button is hidden for good.
        findViewById(R.id.click_double_btn).setVisibility(View.GONE);
        getButton.setText("领取奖励");
        getButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        // The first draw uses the initial fields: the waiting title, an empty target and the close
        // button only.
        refresh(this, state, target, flags);
    }

    public void setCompleteListener(CompleteListener listener) {
        this.listener = listener;
    }

    public static CompleteListener getListener(GoldTaskDialog dialog) {
        return dialog.listener;
    }

    public static String getLogTag(GoldTaskDialog dialog) {
        return dialog.logTag;
    }

    public static int getState(GoldTaskDialog dialog) {
        return dialog.state;
    }

    public static String getTarget(GoldTaskDialog dialog) {
        return dialog.target;
    }

    public static int getFlags(GoldTaskDialog dialog) {
        return dialog.flags;
    }

    /**
     * Takes a gold event: the task it names is ready to pay, so the get button shows.
     */
    public static void handleEvent(GoldTaskDialog dialog, String type, String action, String pkgName) {
        LogUtils.logInfo(dialog.logTag, "gold event type = " + type + " action = " + action + " pkgName = " + pkgName);
        dialog.state = STATE_READY;
        // The package name wins when present. Otherwise the event's type is shown as the target.
        dialog.target = TextUtils.isEmpty(pkgName) ? type : pkgName;
        // The get bit is ORed in so the close bit stays. A repeated event leaves flags at 3.
        dialog.flags |= FLAG_GET;
        refresh(dialog, dialog.state, dialog.target, dialog.flags);
    }

    /**
     * Draws only from its arguments, so a caller that passes values other than the fields shows
     * those instead.
     */
    public static void refresh(GoldTaskDialog dialog, int state, String target, int flags) {
        dialog.titleText.setText(state == STATE_READY ? "任务完成" : "任务进行中");
        dialog.targetText.setText(target);
        dialog.getButton.setVisibility((flags & FLAG_GET) != 0 ? View.VISIBLE : View.GONE);
        dialog.closeButton.setVisibility((flags & FLAG_CLOSE) != 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Completion needs the get button, the ready state and a listener. A tap on close only
        // dismisses.
        if (v == getButton && state == STATE_READY && listener != null) {
            listener.onComplete();
        }
        dismiss();
    }

    /**
     * Told when the task's gold is taken.
     */
    public interface CompleteListener {
        void onComplete();
    }
}
