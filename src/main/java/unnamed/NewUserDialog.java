/*
 * A new-user reward dialog. showDialog stores the coin amount and the module tag, then shows the
 * dialog. onViewReady fills in the amount and wires the button. A tap on the button may start a
 * reward video and then dismisses. On dismissal the dialog clears the showing flag, destroys its
 * ads and posts a SetHomeFlagTask three seconds later.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.garrilix.yundong.Bean.RewardVideoParam;
import com.garrilix.yundong.R;

public class NewUserDialog extends RewardAdDialogFragment implements View.OnClickListener, WeakHandler.MessageListener {
    public ErrorCallback listener;
    public TextView coinText;
    public TextView tipsButton;

    public String coinValue;
    public String sid;
    public Handler handler = new WeakHandler(NewUserDialog.this);


    public static NewUserDialog newInstance() {
        NewUserDialog contentFragment = new NewUserDialog();
        Bundle args = new Bundle();
        contentFragment.setArguments(args);
        return contentFragment;
    }


    public final void openRewardVideo() {
        // A switch value of 1 from the app config turns the video off; with no activity, nothing
        // is reported either.
        int videoSwitch = ConfigHolder.appConfig.getNuser_gift_video_switch();
        LogUtils.logError(logTag, "videoSwitch = " + videoSwitch);
        if (activity == null || videoSwitch == 1) {
            return;
        }
        RewardVideoParam rewardVideoParam = new RewardVideoParam();
        rewardVideoParam.setType(1000);
        rewardVideoParam.setShowType(111);
        reportReward(rewardVideoParam);
        LogUtils.logError(logTag, "openRewardVideo  ");
    }

    public void showDialog(FragmentManager manager, String tag, String data) {
        // coinValue must be set before show, because onViewReady reads it when the view is built;
        // a null value would show "+null".
        this.coinValue = data;
        this.moduleType = tag;
        LogUtils.logDebug(tag, "===上报模块===");
        super.show(manager, tag);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_new_user;
    }


    @Override
    public void onPrepare() {
        // Sets adSource to 161 for this dialog.
        adSource = 161;
    }

    @Override
    public void onViewReady(View view) {
        logTag = "NewUserDialogFragment";
        sid = PrefsKeyValueStore.getString("sid", activity);
        tipsButton = view.findViewById(R.id.tips_btn);
        coinText = view.findViewById(R.id.coin_tv);
        tipsButton.setOnClickListener(this);
        coinText.setText("+" + coinValue);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tips_btn) {
            // openRewardVideo runs before dismissal is requested.
            openRewardVideo();
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        isShowing = false;
        destroyAds();
        // The delay counts from dismissal, and the posted task keeps a reference to this dialog
        // until it runs.
        ThreadUtil.postDelayed(new SetHomeFlagTask(this), 3000L);
    }

    @Override
    public void handleMsg(Message msg) {

    }


    public void setListener(ErrorCallback listener) {
        this.listener = listener;
    }

}
