/*
 * Non-cancelable sign-in reward dialog for one of three check-in spots (position 1, 2 or 3). It
 * shows the gold earned over a looping Lottie animation, with an express ad in adContainer and a
 * button for doubling the reward. Building the dialog creates the views and a SignInAdPresenter
 * that reports back through GoldReportCallback. show() reloads the ad and saves the gold shown and
 * today's date under the position's preference keys. After a double, whether reported through
 * onGoldReported or preset by the twice flag, the double button only closes the dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.yundong.Bean.ReportGoldBean;
import com.garrilix.yundong.R;

public class SignInDialog extends Dialog implements View.OnClickListener, GoldReportCallback {

    public LottieAnimationView animationView;
    public TextView goldText;
    public TextView doubleButton;

    public String goldAmount;
    public boolean doubleEnabled;

    public Activity activity;

    public String adCodeId;

    public SignInListener listener;
    public boolean doubled;
    public int position;

    public FrameLayout adContainer;
    public SignInAdPresenter adHelper;
    public ImageView closeButton;

    public SignInDialog(Activity context, String gold, int position, boolean twice) {
        super(context, R.style.theme_dialog_common);
        initDialog(context, gold, position, twice);
    }

    /**
     * Reads the gold last stored for this position and gives "0" when the key is missing; any
     * position outside 1 to 3 returns the empty string.
     */
    public final String getGoldForPosition() {
        String tmp = "";
        switch (position) {
            case 1:
                tmp = Prefs.getOr("KEY_GAME_CENTER_QD_GOLD", "0");
                break;
            case 2:
                tmp = Prefs.getOr("KEY_BROWSER_QD_GOLD", "0");
                break;
            case 3:
                tmp = Prefs.getOr("KEY_SHOPPING_QD_GOLD", "0");
                break;
        }

        LogUtils.logError("report DoTaskModel", "getGold = " + tmp + " mPosition = " + position);
        return tmp;
    }

    public final void initViews() {
        goldText = findViewById(R.id.get_coin_text);
        animationView = findViewById(R.id.animation_view);
        animationView.loop(true);
        animationView.setImageAssetsFolder("qiandao");
        animationView.setAnimation("qian_dao.json");
        animationView.playAnimation();
        adContainer = (FrameLayout) findViewById(R.id.qd_ad_lay);
        goldText.setText("+" + goldAmount);
        closeButton = (ImageView) findViewById(R.id.close_btn);
        doubleButton = (TextView) findViewById(R.id.get_coin_double);
        doubleButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        // The back key and outside touches cannot close the dialog, so the user closes it with the
        // close button, which runs onClose.
        setCancelable(false);
    }

    public void setListener(SignInListener listener) {
        this.listener = listener;
    }

    public final void cancelAnimation() {
        if (animationView != null) {
            animationView.cancelAnimation();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.get_coin_double) {
            // Once doubled, the same button clicks the close button, so onClose and the cleanup
            // run exactly as for a direct close.
            if (doubled) {
                closeButton.performClick();
            } else {
                if (listener != null) {
                    listener.onDoubleClick();
                }
                // The listener hears the double request first, then the reward video is requested;
                // onGoldReported, registered with the presenter in initDialog, is where a doubled
                // result is applied.
                if (adHelper != null) {
                    //视频请求
                    adHelper.loadPortraitRewardVideo();
                }
            }
        } else if (id == R.id.close_btn) {
            if (listener != null) {
                listener.onClose();
            }
            // Stopping the animation before dismissing leaves no looping animation running once
            // the dialog is gone.
            cancelAnimation();
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
    }

    @Override
    public void show() {

        super.show();
        // The ad is reloaded on every show, and the ad code id is passed only after the reload has
        // started.
        if (adHelper != null) {
            adHelper.reloadExpressAd();
            adHelper.setExtraData(adCodeId);
        }
        // A dialog built with twice set shows the stored gold for its position instead of the
        // constructor's amount, and its double button becomes a close button; for example,
        // position 2 with KEY_BROWSER_QD_GOLD at 40 shows +40.
        if (doubleEnabled) {
            doubled = true;
            goldAmount = getGoldForPosition();
            goldText.setText("+" + goldAmount);
            doubleButton.setBackgroundResource(R.drawable.biz_pop_btn_know);
        }
        if (animationView != null) {
            animationView.playAnimation();
        }
        // Saves the shown gold and today's date under this position's keys on every show;
        // positions outside 1 to 3 store nothing.
        switch (position) {
            case 1:
                Prefs.put("KEY_GAME_CENTER_QD_GOLD", goldAmount);
                Prefs.put("KEY_GAME_CENTER_QD_DATE", CheckInDateUtils.getTodayDate());
                break;
            case 2:
                Prefs.put("KEY_BROWSER_QD_GOLD", goldAmount);
                Prefs.put("KEY_BROWSER_QD_DATE", CheckInDateUtils.getTodayDate());

                break;
            case 3:
                Prefs.put("KEY_SHOPPING_QD_GOLD", goldAmount);
                Prefs.put("KEY_SHOPPING_QD_DATE", CheckInDateUtils.getTodayDate());

                break;
        }

    }

    public final void initDialog(Activity context, String gold, int position, boolean twice) {
        this.position = position;
        this.activity = context;
        doubleEnabled = twice;
        goldAmount = gold;
        // requestWindowFeature must come before setContentView, initViews must follow it so that
        // findViewById finds the layout's views, and the ad presenter needs adContainer, so it is
        // built last.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_signin);
        initViews();
        adHelper = new SignInAdPresenter(context, adContainer);
        adHelper.setListener(this);
    }

    @Override
    public void onError(String msg) {
        ToastUtils.showText(msg);
    }

    @Override
    public void onGoldReported(ReportGoldBean goldBean, String msg) {
        // Skips the whole update when the views were never found.
        if (goldText == null || doubleButton == null) {
            return;
        }
        doubled = true;
        // The reported gold is doubled here, so a report of 25 shows +50 and stores "50" under the
        // position's gold key; the date key keeps the value show() wrote.
        goldAmount = "" + goldBean.getGold() * 2;
        goldText.setText("+" + goldAmount);
        doubleButton.setBackgroundResource(R.drawable.biz_pop_btn_know);
        switch (position) {
            case 1:
                Prefs.put("KEY_GAME_CENTER_QD_GOLD", goldAmount);
                break;
            case 2:
                Prefs.put("KEY_BROWSER_QD_GOLD", goldAmount);
                break;
            case 3:
                Prefs.put("KEY_SHOPPING_QD_GOLD", goldAmount);
                break;
        }
    }

    public void setAdCodeId(String adCodeId1) {
        adCodeId = adCodeId1;
    }

    public interface SignInListener {
        void onDoubleClick();

        void onClose();
    }
}
