/*
 * Hosts the lucky flop page in a frame layout whose content view comes from FlopPresenter. It
 * listens on the default EventBus from onCreate to onDestroy. A LuckFlopEvent with art 1 shows the
 * gift tips dialog, art 2 goes to the presenter, and any other value shows the gold dialog. A
 * GoldEvent for the lucky flop position shows the task gold dialog. Each dialog is made once, kept
 * in a field and shown only when it is not already showing. Closing a result leads to onDismissed,
 * which turns the card back; handleAdClosed also reloads the page data.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrilix.yundong.Bean.GoldEvent;
import com.garrilix.yundong.Bean.LuckFlopEvent;
import com.garrilix.yundong.Bean.LuckyFlopInfoData;
import com.garrilix.yundong.Bean.RefreshHomeEvent;
import com.garrilix.yundong.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The lucky flop page: hosts FlopPresenter's view and shows what a flop brought (LuckFlopEvent): gift
 * tips (art 1), the gift animation and a video (art 2), or the gold; and the rules.
 */
public class LuckyFlopFragment extends VisibilityFragment implements LuckyFlopCallback {
    public static final String TAG = "LuckyFlopFragment";

    /** Told when a result dialog of this page was closed. */
    public interface DialogListener {
        void onDialogDismissed();
    }

    public Activity activity;
    public FlopPresenter flopPresenter;
    public LuckyFlopCallback callback;
    public DialogListener listener;
    public String taskId = "";
    public GoldDialogFragment goldDialog;
    public GiftTipsDialog giftTipsDialog;
    public LuckyFlopRulesDialog rulesDialog;
    /** The type of the last gold event of this page (e.g. "appInstall" from a banner app ad). */
    public String taskType;
    public GoldDialogFragment taskGoldDialog;

    /**
     * These static accessors return the fields as they are, so callers can get null before
     * onCreateView or before the first GoldEvent.
     */
    public static LuckyFlopCallback getCallback(LuckyFlopFragment fragment) {
        return fragment.callback;
    }

    public static DialogListener getListener(LuckyFlopFragment fragment) {
        return fragment.listener;
    }

    public static String getTaskType(LuckyFlopFragment fragment) {
        return fragment.taskType;
    }

    public static FlopPresenter getTaskHandler(LuckyFlopFragment fragment) {
        return fragment.flopPresenter;
    }

    /** The delayed step after a dialog of this page closed: the card goes back and the page data reloads. */
    public static void onDelayFinished(LuckyFlopFragment fragment) {
        fragment.handleAdClosed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, so events can arrive before onCreateView
        // sets activity; isActivityGone is true then and they are dropped.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_frame_layout, container, false);
        // The presenter's view may be null, and the page is then an empty frame.
        flopPresenter = new FlopPresenter(activity, this);
        flopPresenter.onCreate(savedInstanceState);
        View view = flopPresenter.getView();
        if (view != null) {
            rootView.addView(view);
        }
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // flopPresenter is null when onCreateView never ran.
        if (flopPresenter != null) {
            flopPresenter.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (flopPresenter != null) {
            flopPresenter.onDestroy();
        }
        EventBus.getDefault().unregister(this);
    }

    public final boolean isActivityGone() {
        // Including isStateSaved makes events that arrive after the state is saved be dropped
        // instead of opening dialogs.
        return activity == null || activity.isFinishing() || activity.isDestroyed() || !isAdded() || isStateSaved();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFlopEvent(LuckFlopEvent event) {
        LuckyFlopInfoData info = event == null ? null : event.getLuckyFlopInfoData();
        if (info == null || isActivityGone()) {
            return;
        }
        // Art 1 and the fallback case each show a dialog with a LuckyFlopDismissListener. Art 2
        // opens no dialog here and turns the card back at once.
        if (info.getArt() == 1) {
            if (giftTipsDialog == null) {
                giftTipsDialog = GiftTipsDialog.newInstance();
            }
            if (!giftTipsDialog.isShowing()) {
                giftTipsDialog.showDialog(getChildFragmentManager(), TAG, 1);
                // The listener is attached after showDialog and only on a fresh show; a dialog
                // that is already showing keeps its earlier listener.
                giftTipsDialog.setListener(new LuckyFlopDismissListener(this));
            }
        } else if (info.getArt() == 2) {
            flopPresenter.showInfo(info);
            onDismissed();
        } else {
            if (goldDialog == null) {
                goldDialog = GoldDialogFragment.newInstance();
            }
            if (!goldDialog.isShowing()) {
                // The gold amount from the info and the fixed home position
                // RefreshHomeEvent.POSITION_HOME_OTHER are passed to the dialog.
                goldDialog.showDialog(getChildFragmentManager(), TAG, info.getGold(), RefreshHomeEvent.POSITION_HOME_OTHER);
                goldDialog.setListener(new LuckyFlopDismissListener(this));
            }
        }
    }

    /**
     * A task of this page paid out (a banner app installed): the task's gold dialog asks the server for
     * it, and closing the dialog after an install resets the page's ads (AppInstallListener3).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoldEvent(GoldEvent event) {
        // Only events that are to be shown, that target POSITION_LUCKY_FLOP and that arrive while
        // the fragment is still usable get through.
        if (event == null || !event.isShow() || event.getPosition() != GoldEvent.POSITION_LUCKY_FLOP || isActivityGone()) {
            return;
        }
        // taskType is stored even when the dialog is already showing, and it is read back through
        // getTaskType.
        taskType = event.getType();
        if (taskGoldDialog == null) {
            taskGoldDialog = GoldDialogFragment.newInstance();
        }
        if (!taskGoldDialog.isShowing()) {
            taskGoldDialog.showDialog(getChildFragmentManager(), TAG, event.getType(), event.getAction(), GoldEvent.POSITION_LUCKY_FLOP, "", event.getPkgName());
        }
        // The dismiss callback is replaced on every accepted event, even when the dialog was
        // already showing; the success flag is ignored.
        taskGoldDialog.setDismissCallback(success -> new AppInstallListener3(this).onDismiss());
    }

    /** A result was seen: the flipped card goes back to the grid and can be flipped again. */
    public void onDismissed() {
        // Both the presenter and its inner presenter may be null, and the reset is then skipped.
        if (flopPresenter != null && flopPresenter.presenter != null) {
            flopPresenter.presenter.resetCard();
        }
    }

    public void onDialogDismissed() {
        onDismissed();
    }

    public void handleAdClosed() {
        // The card is turned back first, then the page data is requested again.
        onDismissed();
        if (flopPresenter != null) {
            flopPresenter.requestData();
        }
    }

    @Override
    public void onResult(String title, String content) {
        if (isActivityGone()) {
            return;
        }
        if (rulesDialog == null) {
            rulesDialog = LuckyFlopRulesDialog.newInstance();
        }
        // When the rules dialog is already showing, the new title and content are not shown.
        if (!rulesDialog.isShowing()) {
            rulesDialog.showDialog(getChildFragmentManager(), TAG, title, content);
        }
    }

    @Override
    public void notifyTaskId(String taskId) {
        // Replaces the previous id, which starts as an empty string.
        this.taskId = taskId;
    }
}
