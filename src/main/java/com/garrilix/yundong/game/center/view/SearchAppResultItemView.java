/*
 * Shows one game in a search result list: it fills name, size, introduction and install count from
 * a GameAppData, and drives a DownloadProgressButton through an okdownload DownloadTask. bindData
 * clears the previous task, stores the item and calls prepareDownloadTask, which builds or reuses
 * a task and then calls syncDownloadStatus to show its stored status on the button. A
 * download-button click checks storage permission on M and later, then handleClick queues, cancels
 * or installs. A click on the row instead opens GamesCenterDetailActivity with the bound item. The
 * fields downloadTask, appData and context link all of these steps.
 */
package com.garrilix.yundong.game.center.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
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
import com.garrilix.yundong.game.center.activity.GamesCenterDetailActivity;
import com.liulishuo.okdownload.StatusUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.List;

import unnamed.ApkUpdateUtil;
import com.liulishuo.okdownload.core.listener.DownloadListener4;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.DownloadTask;
import unnamed.FormatUtils;
import unnamed.LogUtils;
import unnamed.SearchResultConsumer;
import unnamed.SearchResultDownloadListener;
import com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher;

public class SearchAppResultItemView extends CustomLinearLayout implements View.OnClickListener {
    public ImageView iconView;
    public TextView nameView;
    public TextView fileSizeView;
    public TextView tipsView;
    public TextView installCountView;
    public DownloadProgressButton downloadButton;
    /**
     * Rebuilt on every bindData, because bindData sets it to null before prepareDownloadTask runs.
     */
    public DownloadTask downloadTask;
    public int position;
    public int clickCount;
    /**
     * Must be a FragmentActivity for the permission request and able to start an activity for
     * openDetailActivity.
     */
    public Context context;
    public RelativeLayout itemLayout;
    public GameAppData appData;

    public SearchAppResultItemView(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.biz_search_result_item_layout;
    }

    /**
     * Has no tag comparison: it relies on bindData having cleared downloadTask, so calling it on
     * its own keeps whatever task is already held.
     */
    public final void prepareDownloadTask() {
        if (appData == null) {
            return;
        }

        if (downloadTask == null) {
            String apkWholeUrl = appData.getApk();
            // With an empty URL the task stays null and the download button does nothing.
            if (TextUtils.isEmpty(apkWholeUrl)) {
                // 下载地址为空
                return;
            }
            String filename = ApkUpdateUtil.fileNameOf(appData.getApk());
            String correctUrl =ApkUpdateUtil.normalizeUrl(apkWholeUrl);
            // Only http and https URLs lead to a task; other schemes leave it null.
            if(correctUrl.startsWith("http://")||correctUrl.startsWith("https://")){
                File path = ApkUpdateUtil.getDownloadDir(context);
                LogUtils.logDebug("XDownloadUtil",
                        "fileName = " + filename + " path = " + path.getAbsolutePath());
                DownloadTask.Builder builder = new DownloadTask.Builder(correctUrl, path);
                builder.setFilename(filename);
                // Up to 30 connections per download, with the full length reserved on disk before
                // writing.
                builder.setConnectionCount(30);
                builder.setPreAllocateLength(true);
                downloadTask = builder.build();
            }
        }

        DownloadDispatcher downloadStore = OkDownload.with().downloadDispatcher();
        if (downloadStore != null && downloadTask != null) {
            // Reuses an equal task the dispatcher already holds, so a download started earlier
            // keeps reporting to this row after the list scrolls.
            DownloadTask existTask = downloadStore.findSameTask(downloadTask);
            if (existTask != null) {
                downloadTask = existTask;
                LogUtils.logDebug("XDownloadUtil", "find last task hashcode = " + System.identityHashCode(existTask));
            }
        }

        if (downloadTask != null) {
            // Tags the task with the apk URL it was built from, including a task taken from the
            // dispatcher.
            downloadTask.setTag(appData.getApk());
        }

        syncDownloadStatus();

    }

    /**
     * Uses okdownload's stored status and breakpoint to set progress, text and state, without
     * starting any transfer.
     */
    public final void syncDownloadStatus() {
        if (downloadTask != null) {
            StatusUtil.Status status = StatusUtil.getStatus(downloadTask);
            long totalOffset = 0;
            // A null breakpoint means no bytes are on record; totalOffset stays 0.
            BreakpointInfo block = StatusUtil.getCurrentInfo(downloadTask);
            if (block != null) {
                totalOffset = block.getTotalOffset();
                LogUtils.logDebug("XDownloadUtil", "status = " + status.toString() + " totalOffset = " + totalOffset + " init status with: " + block.toString());

                // 初始化进度条
                ApkUpdateUtil.updateProgress(downloadButton, block.getTotalOffset(), block.getTotalLength());
            }
            // Example: status PENDING with offset 2048 shows the pause text; with offset 0 it
            // shows the download text.
            switch (status) {
                case IDLE:
                case UNKNOWN:
                case PENDING:
                    // 已经开始下载？
                    if (totalOffset > 0) {
                        // 显示暂停
                        downloadButton.setCurrentText(context.getString(R.string.biz_game_download_pause));
                    } else {
                        // 显示下载
                        downloadButton.setCurrentText(context.getString(R.string.biz_game_download));
                    }
                    break;
                // A new listener bound to this row replaces the task's current one, so progress
                // from the running download updates this button.
                case RUNNING:
                    // 添加下载监听器
                    DownloadListener4WithSpeed listener = createTaskListener(appData.getMd5());
                    // 下载进度恢复下载状态
                    ((DownloadListener4) listener).setAlwaysRecoverAssistModelIfNotSet(true);
                    downloadTask.replaceListener((DownloadListener4) listener);
                    // 设置按钮进行状态
                    downloadButton.setState(1);
                    break;
                // A full bar and the install text here match handleClick, which installs when the
                // status is COMPLETED.
                case COMPLETED:
                    downloadButton.setProgress(downloadButton.getMaxProgress());
                    downloadButton.setState(3);
                    downloadButton.setCurrentText(context.getString(R.string.biz_game_download_install));
                    break;
            }
        }
        LogUtils.logDebug("XDownloadUtil", "initDownloadStatus position = " + position);
    }

    /**
     * Returns a new SearchResultDownloadListener tied to this view and the given value, which
     * callers pass as appData's md5.
     */
    public final DownloadListener4WithSpeed createTaskListener(String path) {

        return new SearchResultDownloadListener(this,path);
    }

    /**
     * Queues nothing when the md5 is empty; downloadTask must already be non-null.
     */
    public final void enqueueDownload(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        DownloadListener4WithSpeed listener=   createTaskListener(path);
        downloadTask.enqueue(listener);
    }

    /**
     * Below M, permissions are granted at install time, so the click goes straight to handleClick.
     */
    public final void onDownloadButtonClick() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestStoragePermission();
        } else {
            handleClick();
        }
    }

    public final void requestStoragePermission() {
        if (context == null) {
            return;
        }

        // If the permission is missing, the request result is handed to SearchResultConsumer
        // instead of handleClick.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            RxPermissions rxPermissions = new RxPermissions((FragmentActivity) context);
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(
                            new SearchResultConsumer(this)
                    );
        } else {
            handleClick();
        }
    }

    /**
     * The status decides the action: idle, unknown or pending queues a download; running cancels
     * it; completed installs the file.
     */
    public final void handleClick() {
        clickCount = 0;
        if (downloadTask == null) {
            return;
        }
        StatusUtil.Status status = StatusUtil.getStatus(downloadTask);
        LogUtils.logDebug("XDownloadUtil", "onClick status = " + status.toString());
        switch (status) {
            case IDLE:
            case UNKNOWN:
            case PENDING:
                // 找不到运行的任务
                enqueueDownload(appData.getMd5());
                break;
            case RUNNING:
                // 取消下载
                downloadTask.cancel();
                break;
            case COMPLETED:
                // 安装
                downloadButton.setState(3);
                // The installer runs only when the task reports a file.
                if (downloadTask.getFile() != null) {
                    checkFragmentsAndInstall(downloadTask.getFile().getPath());
                }
                break;
        }
    }

    /**
     * Stops when the activity is finishing or destroyed, when no fragments are present, or when
     * any fragment is null, not added or detached. A context that is not a FragmentActivity
     * installs with no checks.
     */
    public final void checkFragmentsAndInstall(String filename) {
        if (context == null) {
            return;
        }

        if (context instanceof FragmentActivity) {
            if (((FragmentActivity) context).isFinishing()
                    || ((FragmentActivity) context).isDestroyed()) {
                return;
            }

            FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
            if (fm == null) {
                return;
            }
            List<Fragment> fragments = fm.getFragments();
            if (fragments == null || fragments.isEmpty()) {
                return;
            }
            int fragmentSize = fragments.size();
            for (int i = 0; i < fragmentSize; i++) {
                Fragment f = fragments.get(i);
                if (f == null || !f.isAdded() || f.isDetached()) {
                    return;
                }
            }
        }
        // 安装
        installApk(filename);
    }

    /**
     * Ignores a null item or context. Otherwise it stores the item, then clears the task so
     * prepareDownloadTask builds one for this item's URL rather than keeping the previous row's
     * task.
     */
    public void bindData(GameAppData appData, int position) {
        if (appData == null || context == null) {
            return;
        }

        this.position = position;
        this.appData = appData;
        this.downloadTask = null;

        installCountView.setText(context.getString(R.string.biz_game_install_count, FormatUtils.formatCount(this.appData.getDownloads())));
        nameView.setText(appData.getAppName());
        // File size and introduction come from GameAppData as they are, with no formatting.
        fileSizeView.setText(appData.getFileSize());
        tipsView.setText(appData.getIntroduce());

        prepareDownloadTask();

        Glide.with(context).load(appData.getLogo()).into(iconView);
    }

    public final void installApk(String filename) {
        if (context == null || appData == null) {
            return;
        }
        // Opens the file through the application context, with the bound item's package name and
        // id.
        ApkUpdateUtil.openApkFile(AppApplication.getAppContext(), filename, appData.getPackageName(),appData.getId());
    }

    @Override
    public void initViews() {
        tipsView = (TextView) findViewById(R.id.game_app_tips);
        nameView = (TextView) findViewById(R.id.game_app_name);
        iconView = (ImageView) findViewById(R.id.game_app_icon);
        fileSizeView = (TextView) findViewById(R.id.game_app_file_size);
        installCountView = (TextView) findViewById(R.id.game_app_install_count);
        downloadButton = (DownloadProgressButton) findViewById(R.id.game_app_download_btn);
        itemLayout = (RelativeLayout) findViewById(R.id.game_list_item);

        // Both the whole row and the button are clickable; onClick tells them apart by view id.
        itemLayout.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
        downloadButton.setBackgroundColor(Color.parseColor("#49D894"));
    }

    @Override
    public void onClick(View v) {
        // Does nothing until bindData has set an item.
        if (appData == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.game_app_download_btn:
                onDownloadButtonClick();
                break;
            case R.id.game_list_item:
                // 打开游戏详情页
                openDetailActivity();
                break;
        }
    }

    /**
     * Passes the bound GameAppData as a Parcelable under the key KEY_GAME_APP_DATA, where the
     * detail activity is expected to read it.
     */
    public final void openDetailActivity() {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, GamesCenterDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_GAME_APP_DATA", appData);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
