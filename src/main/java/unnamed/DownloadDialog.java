/*
 * Non-cancelable dialog that offers an app download in exchange for gold, shown by goldText.
 * Tapping the download button sets downloadStarted and calls listener.onDownloadClick. The host
 * then reports progress through updateProgress and switches the buttons with showDownloadReady and
 * showInstallReady. The gold button does nothing useful until a download has started and the
 * package is installed: its first such tap calls AppLaunchUtils.launchApp, and later taps call
 * listener.onInstallClick. Every click first passes TimeGate.canShowStepDialog, and the pulsing
 * button animations run until dismissDialog or a state change clears them.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garrilix.yundong.R;

public class DownloadDialog extends Dialog implements View.OnClickListener {
    public Context context;
    public TextView goldText;
    public TextView descriptionText;
    public TextView  downloadButton;
    public TextView  addGoldButton;
    public ImageView closeButton;
    public ProgressBar progressBar;
    public String goldValue;
    public String appName;
    public String packageName;
    /**
     * Set only by a download-button tap and never reset here; it gates the gold button.
     */
    public boolean downloadStarted = false;
    public DownloadListener listener;

    /**
     * Stays false until the first gold-button tap with the app installed, which launches the app;
     * after that, taps go to onInstallClick instead.
     */
    public boolean installRequested = false;

    public DownloadDialog(Context context, String goldValue, String appName, String packageName) {
        super(context, R.style.theme_dialog_common);
        init(context, goldValue, appName, packageName);

    }

    public final void init(Context context, String goldValue, String appName, String packageName) {
        this.context = context;
        this.goldValue = goldValue;
        this.appName = appName;
        this.packageName = packageName;
        // The no-title feature must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_app_download);
        // Back and outside touches cannot dismiss the dialog, so closing goes through the close
        // button and dismissDialog.
        setCancelable(false);
        initViews();
    }

    public void setDownloadListener(DownloadListener listener) {
        this.listener = listener;
    }

    public final void initViews() {
        // If this returns early no views are bound, which is why the later methods null-check the
        // views.
        if(context == null)  return;
        goldText = findViewById(R.id.gold_text);
        descriptionText = findViewById(R.id.app_description);
        //指定金币文本
        goldText.setText(goldValue);
        // download_tips is a format string that receives appName.
        descriptionText.setText(context.getString(R.string.download_tips ,appName));
        downloadButton = findViewById(R.id.app_download);
        addGoldButton = findViewById(R.id.add_gold);
        closeButton = findViewById(R.id.dialog_close);
        progressBar = findViewById(R.id.dialog_progress);
        closeButton.setVisibility(View.VISIBLE);
        addGoldButton.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        startPulseAnimation(downloadButton);
    }

    /**
     * Progress is current / total * 100 as a float; for example, 50 of 200 gives 25.0 and shows
     * "已下载 25%", and at 100 or more the text switches to "立即安装". A zero or negative result leaves
     * the text unchanged, and so does total 0 with current 0, which is NaN; total 0 with a
     * positive current gives Infinity and shows the install text.
     */
    public void updateProgress(long current, long total) {
        ///直接更新文本
        if(downloadButton != null){
            float progress = (float) current / total * 100;
            if(progress >= 100.0f){
                downloadButton.setText("立即安装");
            }else if(progress > 0){
                downloadButton.setText("已下载 " + (int)progress + "%");
            }
        }
    }

    /**
     * Returns the dialog to its pre-download look: the download button pulses again and the gold
     * button stops.
     */
    public void showDownloadReady() {
        if(downloadButton != null){
            downloadButton.setText("立即下载");
            startPulseAnimation(downloadButton);
        }
        if(addGoldButton != null){
            addGoldButton.clearAnimation();
        }
    }

    /**
     * The download button keeps whatever animation it had; only the gold button starts pulsing.
     */
    public void showInstallReady() {
        if(downloadButton != null){
            downloadButton.setText("立即安装");
        }
        //领取奖励按钮开始呼吸动画
        if(addGoldButton != null){
            startPulseAnimation(addGoldButton);
        }
    }

    /**
     * The pulse animations repeat forever, so they are cleared before dismissing.
     */
    public final void dismissDialog(){
        if(addGoldButton !=null ){
            addGoldButton.clearAnimation();
        }
        if(downloadButton != null){
            downloadButton.clearAnimation();
        }
        dismiss();
    }

    @Override
    public void onClick(View v) {
        //防止用户频繁点击
        if(!TimeGate.canShowStepDialog()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.dialog_close) {
            if(listener != null){
                listener.onCloseClick();
            }
            dismissDialog();
        }else if(id == R.id.add_gold){
            // Without a started download, or with the package not yet installed, the gold button
            // only shows a toast and changes no state.
            if(downloadStarted){
                if(AppLaunchUtils.isAppInstalled(context, packageName)){
                    if(!installRequested){
                        AppLaunchUtils.launchApp(context, packageName);
                        installRequested = true;
                    }else{
                        if(listener != null){
                            listener.onInstallClick();
                        }
                    }
                }else{
                    ToastUtils.show("请先安装");
                }
            }else{
                ToastUtils.show("请先领取任务");
            }
        }else if(id == R.id.app_download){
            // The flag and button text are set before the listener is notified, so onDownloadClick
            // already sees the started state.
            downloadStarted = true;
            downloadButton.setText("正在下载");
            if(listener != null){
                listener.onDownloadClick();
            }
            downloadButton.clearAnimation();
        }
    }

    /**
     * Scales from 0.9 to 1.05 about the view centre over 500 ms, then reverses, and repeats
     * without end until clearAnimation is called.
     */
    public final void startPulseAnimation(View v) {
        Animation scaleAnimation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(500);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(scaleAnimation);
        v.startAnimation(animationSet);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
    }

    public interface DownloadListener {
        void onDownloadClick();
        void onInstallClick();
        void onCloseClick();
    }
}
