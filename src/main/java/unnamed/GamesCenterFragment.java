/*
 * Builds the games center screen with a banner section at the top, a daily sign-in button and a
 * search box that opens the search activity. The banner object is created in onCreateView and then
 * follows the fragment's pause, resume and destroy calls. Tapping sign-in before today's sign-in
 * is recorded sends a report through ReportTaskModel. Its result arrives in onGoldReported, which
 * shows the reward dialog and switches the icon to the used state. Once signed in, tapping again
 * reopens the dialog with zero gold and the last stored double record id.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.garrilix.yundong.Bean.ReportGoldBean;
import com.garrilix.yundong.R;
import com.garrilix.yundong.game.center.activity.GamesCenterSearchActivity;

/**
 * 游戏中心界面
 *
 */
public class GamesCenterFragment extends BaseFragment implements View.OnClickListener, SignInDialog.SignInListener, GoldReportCallback {
    public LinearLayout rootLayout;
    public Activity activity;
    public View rootView;
    public GameCenterCallback gameBannerManager;
    /**
     * 签到按钮
     */
    public ImageView signInView;
    public ReportTaskModel signInPresenter;
    /**
     * True once today's sign-in is known, either from CheckInDateUtils at view creation or after a
     * successful report. It picks the icon and which branch signIn takes.
     */
    public boolean signedToday;
    //搜索框
    public RelativeLayout searchLayout;
    /**
     * showRewardDialog builds a new dialog only while this is null. onClose and onDestroyView
     * clear it.
     */
    public SignInDialog rewardDialog;
    /**
     * Last double record id handed to the dialog. It is reused when an already signed-in user taps
     * sign-in again.
     */
    public String doubleRecordId = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        rootView = inflater.inflate(R.layout.biz_game_center_fragment, container, false);
        rootLayout = rootView.findViewById(R.id.game_center_root);
        //上部分：banner
        gameBannerManager = new GameCenterCallback(activity);
        gameBannerManager.onCreate(savedInstanceState);
        View bannerView = gameBannerManager.getView();
        // The banner view is added only when the callback produced one.
        if (bannerView != null) {
            rootLayout.addView(bannerView);
        }
        //中部分：签到
        signInPresenter = new ReportTaskModel(this, "16");

        //签到内容
        signedToday = CheckInDateUtils.isDailyTaskToday(1);
        signInView = rootView.findViewById(R.id.games_center_sign_in);
        //状态角标
        signInView.setOnClickListener(this);
        // Must run after signInView is found and signedToday is set, because it reads both.
        updateSignInIcon();
        //下部分：搜索框
        searchLayout = rootView.findViewById(R.id.games_center_search_lay);
        searchLayout.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (gameBannerManager != null) {
            gameBannerManager.onDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        // Dismissed before the view is torn down, so no dialog stays open after the fragment's
        // view is gone. It is nulled so the next show creates a new one.
        if (rewardDialog != null) {
            rewardDialog.dismiss();
            rewardDialog = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (gameBannerManager != null) {
            gameBannerManager.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (gameBannerManager != null) {
            gameBannerManager.onResume();
        }
    }

    @Override
    public void onGoldReported(ReportGoldBean goldBean, String reportId) {
        // The result may arrive after the fragment is detached or the activity is finishing. In
        // that case nothing is shown or recorded, and signedToday keeps its old value.
        if (activity == null) {
            return;
        }
        if (activity.isFinishing() || !isAdded()) {
            return;
        }
        // Any open dialog is dismissed before the reward is shown.
        if (rewardDialog != null) {
            rewardDialog.dismiss();
        }
        showRewardDialog(goldBean.getGold(), goldBean.getDoubleRecordId());
        //更新签到状态角标
        signedToday = true;
        updateSignInIcon();
        //统计
        StatisticsManager.getInstance().onEvent(activity, "count_receive_game");
    }

    public final void showRewardDialog(int gold, String doubleRecordId) {
        if (activity == null) {
            return;
        }
        if (activity.isFinishing() || !isAdded()) {
            return;
        }
        // A dialog is constructed only when none exists. An existing one keeps the gold and signed
        // state it was built with, and only its ad code id and listener are updated below.
        if (rewardDialog == null) {
            rewardDialog = new SignInDialog(
                    activity, String.valueOf(gold), 1, signedToday
            );
        }
        this.doubleRecordId = doubleRecordId;
        rewardDialog.setAdCodeId(doubleRecordId);
        rewardDialog.setListener(this);
        // Skips show when the dialog is already visible.
        if (!rewardDialog.isShowing()) {
            rewardDialog.show();
        }
    }

    @Override
    public void onError(String msg) {
        if (activity == null) {
            return;
        }
        if (activity.isFinishing() || !isAdded()) {
            return;
        }
        ToastUtils.show(msg);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.games_center_search_lay:
                openSearch();
                break;
            case R.id.games_center_sign_in:
                signIn();
                break;
            default:
                break;
        }
    }

    public final void updateSignInIcon() {
        // Signed today shows the disabled icon; otherwise the active one.
        if (signedToday) {
            signInView.setImageResource(R.drawable.biz_games_center_qd_disable);
        } else {
            signInView.setImageResource(R.drawable.biz_games_center_qd);
        }
    }

    public final void signIn() {
        // Not yet signed: send the report and wait for onGoldReported. Already signed: reopen the
        // reward dialog with 0 gold and the stored doubleRecordId, with no new request.
        if (!signedToday) {
            signInPresenter.report();
        } else {
            if (rewardDialog != null) {
                rewardDialog.dismiss();
            }
            showRewardDialog(0, doubleRecordId);
        }
    }

    public final void openSearch() {
        // activity is set only in onCreateView from getActivity(), which can be null. A null
        // activity means the tap is ignored.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, GamesCenterSearchActivity.class);
        startActivity(intent);
    }

    @Override
    public void onClose() {
        // The dialog has closed itself. Dropping the reference makes the next show build a new
        // dialog.
        rewardDialog = null;
    }

    /**
     * Double-reward clicks get no handling on this screen.
     */
    @Override
    public void onDoubleClick() {
    }

}
