/*
 * Reward-ad dialog whose content is chosen in onViewReady from the bean stored by showDialog, so
 * showDialog must set the bean before the view is built. Every button closes the ad dialog; the
 * double button first starts a reward video. Gold results arriving through onFetchGoldSuccess and
 * onFetchGoldFail are forwarded to the listener given to showDialog.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrilix.yundong.Bean.FlowExchangeBean;
import com.garrilix.yundong.R;

/**
 * Dialog of the charge-gold exchange on the charging page. Type 2 shows the gold just credited
 * with a button that doubles it through a reward video, type 3 asks the user to charge, type 4
 * shows why the exchange failed.
 */
public class FlowExchangeDialog extends RewardAdDialogFragment implements View.OnClickListener {

    /**
     * Told how far a running exchange has got.
     */
    public interface ProgressCallback {
        void onProgress(int current, double total);
    }

    public FlowExchangeBean bean;
    public GoldFetchListener goldListener;
    public TextView coinTitle;
    public TextView coinText;
    public TextView doubleButton;
    public TextView getButton;

    /**
     * An empty arguments bundle is attached, so later getArguments calls see a bundle rather than
     * null.
     */
    public static FlowExchangeDialog newInstance() {
        FlowExchangeDialog dialog = new FlowExchangeDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    /**
     * The doubled gold goes to listener.
     */
    public void showDialog(FragmentManager manager, String tag, FlowExchangeBean bean, GoldFetchListener listener) {
        this.bean = bean;
        this.goldListener = listener;
        // Resets the base class's pause and visibility flags so a reused instance starts fresh,
        // and records the tag as moduleType.
        isPaused = false;
        isVisible = false;
        this.moduleType = tag;
        LogUtils.logDebug(tag, "===上报模块===");
        super.show(manager, tag);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_gold_base;
    }

    @Override
    public void onViewReady(View view) {
        logTag = "FlowExchangeDialog";
        coinTitle = view.findViewById(R.id.coin_title);
        coinText = view.findViewById(R.id.coin_tv);
        doubleButton = view.findViewById(R.id.click_double_btn);
        getButton = view.findViewById(R.id.get_btn);
        ImageView closeView = view.findViewById(R.id.dialog_close);
        closeView.setOnClickListener(this);
        doubleButton.setOnClickListener(this);
        getButton.setOnClickListener(this);
        // Starts from one plain button with the double button hidden. Only type 2 changes the
        // button text and shows the double button.
        doubleButton.setVisibility(View.GONE);
        getButton.setText("知道了");
        // A null bean is shown as type 3, the charge prompt. Any type other than 2 or 4 lands in
        // that branch too.
        int type = bean == null ? 3 : bean.getType();
        if (type == 2) {
            coinTitle.setText("充电已赚");
            // The gold value is cast to int, which truncates toward zero: 12.9 shows as +12.
            coinText.setText("+" + (int) bean.getGold());
            getButton.setText("立即领取");
            doubleButton.setVisibility(View.VISIBLE);
        } else if (type == 4) {
            coinTitle.setText("领取失败");
            // Falls back to a generic retry text when there is no bean or its message is empty.
            coinText.setText(bean == null || TextUtils.isEmpty(bean.getMsg()) ? "请稍后再试" : bean.getMsg());
        } else {
            coinTitle.setText("插上充电线赚钱");
            coinText.setText("");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.click_double_btn) {
            // DID is cleared before the video starts. closeAd(true) is then called immediately,
            // without waiting for the video.
            DID = "";
            playDoubleGoldVideo();
            closeAd(true);
        } else {
            closeAd(true);
        }
    }

    @Override
    public void onFetchGoldSuccess(int gold, String message) {
        // With no listener the result is dropped silently; the same holds for failures below.
        if (goldListener != null) {
            goldListener.onFetchGoldSuccess(gold, message);
        }
    }

    @Override
    public void onFetchGoldFail(String failCode) {
        if (goldListener != null) {
            goldListener.onFetchGoldFail(failCode);
        }
    }
}
