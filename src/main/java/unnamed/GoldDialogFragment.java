/*
 * Shows the gold of a finished task. The values come in through showDialog, showDialogWithValue or
 * showDialogWithExtra, and each of them resets the state before the fragment is shown. When the
 * view is ready, a known amount is shown at once; otherwise GoldRequestCallback asks the server
 * for it. The answer sets goldCount and DID. A non-empty did reveals the double button, which
 * plays a reward video, and the video's "double" answer adds to the shown gold. Every dismiss
 * posts a RefreshHomeEvent with refreshType and tells the dismiss callback whether any gold was
 * counted.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrilix.yundong.Bean.RefreshHomeEvent;
import com.garrilix.yundong.R;
import com.garrilix.yundong.Utils.AppApplication;

import org.greenrobot.eventbus.EventBus;

/**
 * Gold dialog of a finished task: it asks the server for the task's gold and shows it. When the
 * server hands back a did, a double button plays a reward video that doubles the gold. Closing
 * posts a RefreshHomeEvent for the page that showed it.
 */
public class GoldDialogFragment extends RewardAdDialogFragment implements View.OnClickListener {

    /**
     * Told when the dialog closes; success is true when gold was credited.
     */
    public interface OnDismissCallback {
        void onDismiss(boolean success);
    }

    /**
     * The task fields start empty and are set by showDialogWithExtra. They are sent unchanged with
     * every gold request.
     */
    public String type = "";
    public String action = "";
    public String sdkType = "";
    public String taskId = "";
    public String pkgName = "";
    public int position;
    public int refreshType;
    /**
     * The gold shown: set by the first answer, then raised by a "double" answer.
     */
    public int goldCount;
    /**
     * True only for the amount-known showDialog. It makes onViewReady show goldCount without
     * asking the server.
     */
    public boolean goldKnown;
    public TextView coinText;
    public TextView coinTitle;
    public TextView doubleButton;
    public TextView getButton;
    public OnDismissCallback dismissCallback;
    /**
     * Created on the first request and then reused, including by invokeRefresh.
     */
    public GoldRequestCallback goldRequest;

    public static GoldDialogFragment newInstance() {
        GoldDialogFragment fragment = new GoldDialogFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Asks for the gold again with the stored task fields, under the same activity check as the
     * first request.
     */
    public static void invokeRefresh(GoldDialogFragment fragment) {
        fragment.requestGold();
    }

    /**
     * Shows an amount that is already credited.
     */
    public void showDialog(FragmentManager manager, String tag, int gold, int refreshType) {
        this.goldCount = gold;
        this.goldKnown = true;
        // With no did kept, the double button stays hidden.
        this.DID = "";
        this.refreshType = refreshType;
        showAs(manager, tag);
    }

    public void showDialog(FragmentManager manager, String tag, String type, String action, int position,
                           String taskId, String pkgName) {
        // Uses no SDK type and refreshes the home page's other position on close.
        showDialogWithExtra(manager, tag, type, "", action, position, taskId, pkgName, RefreshHomeEvent.POSITION_HOME_OTHER);
    }

    public void showDialogWithValue(FragmentManager manager, String tag, String type, String action, int position,
                                    String taskId, String pkgName, int refreshType) {
        showDialogWithExtra(manager, tag, type, "", action, position, taskId, pkgName, refreshType);
    }

    /**
     * Shows the dialog for a task; the gold is asked for when the view is ready.
     */
    public void showDialogWithExtra(FragmentManager manager, String tag, String type, String sdkType, String action,
                                    int position, String taskId, String pkgName, int refreshType) {
        this.type = type;
        this.sdkType = sdkType;
        this.action = action;
        this.position = position;
        this.taskId = taskId;
        this.pkgName = pkgName;
        this.refreshType = refreshType;
        // Resetting these fields lets a reused fragment ask the server again, instead of showing
        // the last amount.
        this.goldCount = 0;
        this.goldKnown = false;
        this.DID = "";
        showAs(manager, tag);
    }

    private void showAs(FragmentManager manager, String tag) {
        // The pause and visibility flags are cleared before each show. The tag becomes the module
        // that the reward base class reports under.
        isPaused = false;
        isVisible = false;
        this.moduleType = tag;
        LogUtils.logDebug(tag, "===上报模块===");
        super.show(manager, tag);
    }

    public void setDismissCallback(OnDismissCallback callback) {
        this.dismissCallback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_gold_base;
    }

    @Override
    public void onViewReady(View view) {
        logTag = "GoldDialogFragment";
        coinTitle = view.findViewById(R.id.coin_title);
        coinText = view.findViewById(R.id.coin_tv);
        doubleButton = view.findViewById(R.id.click_double_btn);
        getButton = view.findViewById(R.id.get_btn);
        ImageView closeView = view.findViewById(R.id.dialog_close);
        closeView.setOnClickListener(this);
        doubleButton.setOnClickListener(this);
        getButton.setOnClickListener(this);
        // The close icon shows only when AppApplication.flagH is set. Otherwise only the get
        // button closes the dialog.
        closeView.setVisibility(AppApplication.flagH ? View.VISIBLE : View.GONE);
        getButton.setText("立即领取");
        // Hidden until an answer with a did arrives.
        doubleButton.setVisibility(View.GONE);
        if (goldKnown) {
            coinText.setText("+" + goldCount);
        } else {
            coinText.setText("");
            requestGold();
        }
    }

    public final void requestGold() {
        // No request is made once the activity is gone, which means nothing would show the answer.
        if (isActivityGone()) {
            return;
        }
        if (goldRequest == null) {
            goldRequest = new GoldRequestCallback(this);
        }
        // The user's sid is read at request time, so a login made since the last request is used.
        String sid = PrefsKeyValueStore.getString("sid", activity);
        goldRequest.requestGold(sid, type, sdkType, action, taskId, pkgName);
    }

    @Override
    public void onFetchGoldSuccess(int gold, String did) {
        if (isActivityGone() || coinText == null) {
            return;
        }
        // Example: the first answer gives 50 with did "x", so the dialog shows +50 and the double
        // button. After the video, "double" with 50 gives +100 and hides the button again.
        if ("double".equals(did)) {
            // The doubled gold of the reward video.
            goldCount += gold;
            doubleButton.setVisibility(View.GONE);
        } else {
            // A plain answer replaces the amount and stores the did that the double video uses.
            goldCount = gold;
            DID = did;
            doubleButton.setVisibility(TextUtils.isEmpty(did) ? View.GONE : View.VISIBLE);
        }
        coinText.setText("+" + goldCount);
    }

    @Override
    public void onFetchGoldFail(String failCode) {
        if (isActivityGone()) {
            return;
        }
        // Only "done" and "close" get a toast. Any other code closes the dialog without saying
        // why.
        if ("done".equals(failCode)) {
            ToastUtils.postShow("今日任务已全部完成，请明天再来");
        } else if ("close".equals(failCode)) {
            ToastUtils.postShow("时间还没到，请稍后再来");
        }
        // The dialog is closed only while showing, so a failure before show or after dismiss
        // leaves it as it is.
        if (isShowing) {
            closeAd(true);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.click_double_btn) {
            // The button is hidden before the video starts, so it cannot start a second video.
            doubleButton.setVisibility(View.GONE);
            playDoubleGoldVideo();
            StatisticsManager.getInstance().onEvent(activity, "count_click_jb_double");
        } else if (id == R.id.get_btn || id == R.id.dialog_close) {
            closeAd(true);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The refresh event is posted on every dismiss, whatever the outcome.
        EventBus.getDefault().post(new RefreshHomeEvent(true, refreshType));
        if (dismissCallback != null) {
            // Success means a positive goldCount. A failed fetch, or a known amount of 0, reports
            // false.
            dismissCallback.onDismiss(goldCount > 0);
        }
    }
}
