/*
 * Binds one game to a list row and drives its download button through the OkDownload engine.
 * bindData fills in the text, rating and icon, then calls bindDownloadTask. That builds a
 * DownloadTask for the game's apk URL, or adopts an equivalent task the dispatcher already holds,
 * and refreshDownloadStatus then sets the button from the task's status and breakpoint info. A
 * button click passes the storage-permission check on API 23+ and reaches onDownloadClick, which
 * starts, cancels or opens the download according to its status. A click on the row opens the
 * detail activity.
 */
package com.garrilix.yundong.game.center.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garrilix.yundong.Bean.GameAppData;
import com.garrilix.yundong.R;
import com.garrilix.yundong.Utils.AppApplication;
import com.garrilix.yundong.View.CustomLinearLayout;
import com.garrilix.yundong.View.DownloadProgressButton;
import com.garrilix.yundong.View.SmartRatingBar;
import com.garrilix.yundong.game.center.activity.GamesCenterDetailActivity;
import com.liulishuo.okdownload.StatusUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.List;

import unnamed.ApkUpdateUtil;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.listener.DownloadListener4;
import unnamed.GameItemAcceptor;
import unnamed.ItemDownloadListener;
import unnamed.LogUtils;

/**
 * List row for one game app: intro, name, rating, icon, and a download button whose label and
 * state follow the bound DownloadTask.
 */
public class GameAppItemView extends CustomLinearLayout implements View.OnClickListener {
    public Context context;
    public RelativeLayout itemLayout;
    public ImageView iconView;
    public TextView nameText;
    public SmartRatingBar ratingBar;
    public TextView tipsText;
    /**
     * Position of the bound row, used here only in the debug log.
     */
    public int position;
    public GameAppData appData;
    public DownloadProgressButton downloadButton;
    /**
     * Set back to zero on every download click.
     */
    public int clickCount;
    /**
     * Task for the bound game's apk. It stays null when the game has no http(s) apk URL, and then
     * download clicks do nothing.
     */
    public DownloadTask downloadTask;

    public GameAppItemView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void initViews() {
        tipsText = findViewById(R.id.game_app_tips);
        nameText = findViewById(R.id.game_app_name);
        iconView = findViewById(R.id.game_app_icon);
        ratingBar = findViewById(R.id.game_app_star);
        downloadButton = findViewById(R.id.game_app_coin_tips_btn);
        itemLayout = findViewById(R.id.game_list_item);
        itemLayout.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
    }

    public void bindData(GameAppData appData, int position) {
        // Returns before any change, so binding a null game leaves the row showing its previous
        // content.
        if (appData == null || context == null) {
            return;
        }
        this.position = position;
        this.appData = appData;
        // A recycled row never keeps the previous game's task.
        this.downloadTask = null;
        tipsText.setText(appData.getIntroduce());
        nameText.setText(appData.getAppName());
        ratingBar.setRatingNum(appData.getStars());
        bindDownloadTask();
        Glide.with(context).load(appData.getLogo()).into(iconView);
    }

    public final void requestStoragePermission() {
        if (context == null)
            return;
        // When permission is already granted the download goes ahead at once; otherwise the
        // request result goes to GameItemAcceptor with this row. The cast requires the row's
        // context to be a FragmentActivity.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            RxPermissions rxPermissions = new RxPermissions((FragmentActivity) context);
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new GameItemAcceptor(this));
        } else {
            onDownloadClick();
        }
    }

    public final void onCoinTipsClick() {
        // Runtime permissions exist only from API 23, so older versions go straight to the
        // download.
        if (Build.VERSION.SDK_INT >= 23) {
            requestStoragePermission();
        } else {
            onDownloadClick();
        }
    }

    public final void onDownloadClick() {
        clickCount = 0;
        if (downloadTask == null)
            return;
        StatusUtil.Status status = StatusUtil.getStatus(downloadTask);
        LogUtils.logDebug("XDownloadUtil", "onClick status = " + status.toString());
        // Not started, pending or unknown starts the download, running cancels it, and completed
        // sets button state 3 and tries to open the apk file.
        switch (status) {
            case IDLE:
            case PENDING:
            case UNKNOWN: {
                // startDownload returns silently on an empty md5, so such a game never starts
                // downloading.
                startDownload(appData.getMd5());
                break;
            }
            case RUNNING: {
                downloadTask.cancel();
                break;
            }
            case COMPLETED: {
                downloadButton.setState(3);
                if (downloadTask.getFile() != null)
                    downloadWhenVisible(downloadTask.getFile().getPath());
                break;
            }
        }
    }

    // Opens the apk only while the hosting activity and all its fragments are still attached
    public final void downloadWhenVisible(String apkPath) {
        if (context == null)
            return;
        // Any other kind of context skips these checks and opens the apk directly.
        if (context instanceof FragmentActivity) {
            if (((FragmentActivity) context).isFinishing() || ((FragmentActivity) context).isDestroyed())
                return;
            FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
            if (fragmentManager == null)
                return;
            List<Fragment> fragmentList = fragmentManager.getFragments();
            // An empty fragment list also aborts, so the apk opens only when at least one fragment
            // is present.
            if (fragmentList == null || fragmentList.isEmpty())
                return;
            for (int i = 0; i < fragmentList.size(); i++) {
                Fragment fragment = fragmentList.get(i);
                if (fragment == null || !fragment.isAdded() || fragment.isDetached())
                    return;
            }
        }
        openGameApp(apkPath);
    }

    public final void openGameApp(String path) {
        if (context == null || appData == null)
            return;
        // Installs or launches through the application context, passing the game's package name
        // and id along with the file path.
        ApkUpdateUtil.openApkFile(AppApplication.getAppContext(), path, appData.getPackageName(), appData.getId());

    }

    @Override
    public int getLayoutId() {
        return R.layout.biz_game_app_item_layout;
    }

    @Override
    public void onClick(View v) {
        if (appData == null || context == null) {
            return;
        }
        int id = v.getId();
        // The button and the row body have separate actions; clicks on any other id are ignored.
        if (id == R.id.game_app_coin_tips_btn) {
            onCoinTipsClick();
        } else if (id == R.id.game_list_item) {
            openDetail();
        }
    }

    public final void openDetail() {
        if (context == null)
            return;
        Intent intent = new Intent(context, GamesCenterDetailActivity.class);
        Bundle bundle = new Bundle();
        // The whole game record is passed as a Parcelable. GamesCenterDetailActivity hands these
        // extras unchanged to its detail fragment.
        bundle.putParcelable("KEY_GAME_APP_DATA", appData);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public final void startDownload(String md5) {
        if (TextUtils.isEmpty(md5)) {
            return;
        }

        // Each enqueue gets a new ItemDownloadListener that carries this row and the md5.
        // downloadTask is non-null here because onDownloadClick returns early when it is null.
        downloadTask.enqueue(createDownloadListener(md5));
    }

    public final DownloadListener4WithSpeed createDownloadListener(String md5) {
        return new ItemDownloadListener(this, md5);
    }

    public final void bindDownloadTask() {
        if (appData == null)
            return;
        // A task is built only when none is held yet; bindData drops the held one.
        if (downloadTask == null) {
            String apkUrl = appData.getApk();
            if (TextUtils.isEmpty(apkUrl))
                return;
            // The file name is taken from the raw URL, before normalizeUrl rewrites it.
            String name = ApkUpdateUtil.fileNameOf(appData.getApk());
            apkUrl = ApkUpdateUtil.normalizeUrl(apkUrl);
            // Only http or https URLs produce a task. Anything else leaves downloadTask null, and
            // refreshDownloadStatus then leaves the button unchanged.
            if (apkUrl.startsWith("http://") || apkUrl.startsWith("https://")) {
                File downloadDir = ApkUpdateUtil.getDownloadDir(context);
                LogUtils.logDebug("XDownloadUtil", "fileName = " + name + " path = " + downloadDir.getAbsolutePath());
                DownloadTask.Builder builder = new DownloadTask.Builder(apkUrl, downloadDir);
                builder.setFilename(name);
                // Progress callbacks arrive at most every 30 ms. Pass-if-completed lets a file
                // that is already finished complete without downloading again.
                builder.setMinIntervalMillisCallbackProcess(30);
                builder.setPassIfAlreadyCompleted(true);
                downloadTask = builder.build();
            }
        }

        // Reuse a task for the same download that is still known to the engine
        DownloadDispatcher store = OkDownload.with().downloadDispatcher();
        if (store != null && downloadTask != null) {
            // When the dispatcher already holds an equivalent task, this row adopts that instance.
            // Its status and listener then follow the download already in the engine rather than a
            // new idle copy.
            DownloadTask find = store.findSameTask(downloadTask);
            if (find != null) {
                downloadTask = find;
                LogUtils.logDebug("XDownloadUtil", "find last task hashcode = " + System.identityHashCode(find));
            }
        }

        if (downloadTask != null)
            downloadTask.setTag(appData.getApk());
        refreshDownloadStatus();
    }

    public final void refreshDownloadStatus() {
        long totalOffset = 0;
        if (downloadTask != null) {
            StatusUtil.Status status = StatusUtil.getStatus(downloadTask);

            // The total offset stays 0 when there is no breakpoint info. Example: an offset of
            // 5242880 out of 20971520 goes to updateProgress, and with an IDLE status the label
            // becomes the pause text; with an offset of 0 it stays the coin-tips text.
            BreakpointInfo info = StatusUtil.getCurrentInfo(downloadTask);
            if (info != null) {
                totalOffset = info.getTotalOffset();
            }

            if (info != null) {
                LogUtils.logDebug("XDownloadUtil", "status = " + status.toString() + " totalOffset = " + totalOffset + " init status with: " + info.toString());
                ApkUpdateUtil.updateProgress(downloadButton, info.getTotalOffset(), info.getTotalLength());
            }

            switch (status) {
                case IDLE:
                case PENDING:
                case UNKNOWN: {
                    if (totalOffset > 0) {
                        downloadButton.setCurrentText(context.getString(R.string.biz_game_download_pause));
                    } else {
                        downloadButton.setCurrentText(context.getString(R.string.biz_game_item_coin_tips));
                    }
                    break;
                }
                // A running download gets a new listener, so its callbacks now reach this row
                // instead of whichever row enqueued it. The button moves to state 1.
                case RUNNING: {
                    DownloadListener4 listener = createDownloadListener(appData.getMd5());
                    listener.setAlwaysRecoverAssistModelIfNotSet(true);
                    downloadTask.replaceListener(listener);
                    downloadButton.setState(1);
                    break;
                }
                case COMPLETED: {
                    // A finished download shows a full bar, state 3 and the install label,
                    // matching what onDownloadClick sets on COMPLETED.
                    downloadButton.setProgress(downloadButton.getMaxProgress());
                    downloadButton.setState(3);
                    downloadButton.setCurrentText(context.getString(R.string.biz_game_download_install));
                    break;
                }
                default: {
                    break;
                }
            }
        }
        LogUtils.logDebug("XDownloadUtil", "initDownloadStatus position = " + position);
    }
}
