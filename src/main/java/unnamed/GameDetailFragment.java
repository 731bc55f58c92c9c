/*
 * Shows one game's detail page and drives its APK download through OkDownload. onCreate reads the
 * game from the arguments. onCreateView captures the host activity, places the presenter's detail
 * view, a bottom download bar and a full-screen loading overlay, and builds or reuses a
 * DownloadTask whose status sets the button. On API 23 and up, button clicks pass through a
 * storage-permission check, then start, cancel or open the download according to the task's
 * status. When the presenter delivers fresh game data, the title and task are refreshed, and its
 * load-finished callback hides the overlay.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrilix.yundong.Bean.GameAppData;
import com.garrilix.yundong.R;
import com.garrilix.yundong.Utils.AppApplication;
import com.garrilix.yundong.View.DownloadProgressButton;
import com.garrilix.yundong.game.center.activity.GamesCenterSearchActivity;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;

public class GameDetailFragment extends VisibilityFragment implements View.OnClickListener, LoadFinishListener,
        ResultCallback4<GameAppData> {

    public View rootView;
    public ImageView backButton;
    public ImageView searchButton;
    /**
     * Reset to zero by every handled download click; getAndIncrementClickCount is the only shown
     * code that raises it.
     */
    public int clickCount;
    public DownloadProgressButton downloadButton;
    /**
     * Null until gameData carries an http or https APK URL; once set, prepareDownloadTask keeps it
     * or swaps in an equal task already held by the dispatcher.
     */
    public DownloadTask downloadTask;
    public RelativeLayout containerLayout;
    public TextView titleView;
    public View loadingView;
    public Activity activity;
    public GameAppData gameData;
    /**
     * Read from the arguments and used only to seed a blank GameAppData when none was passed.
     */
    public int gameId;
    public View downloadBtnLayout;
    public GameListView2 detailPresenter;
    /**
     * Must be set through setCallback before onCreateView, because that is the only point where it
     * is handed to the presenter.
     */
    public StringListCallback callback;

    /**
     * Static pass-throughs that forward to the given fragment's fields and methods.
     */
    public static void callHandleDownloadClick(GameDetailFragment fragment) {
        fragment.handleDownloadClick();
    }

    public static Activity getHostActivity(GameDetailFragment fragment) {
        return fragment.activity;
    }

    public static DownloadProgressButton getDownloadButton(GameDetailFragment fragment) {
        return fragment.downloadButton;
    }

    public static DownloadTask getDownloadTask(GameDetailFragment fragment) {
        return fragment.downloadTask;
    }

    public static GameAppData getGameData(GameDetailFragment fragment) {
        return fragment.gameData;
    }

    public static int getClickCount(GameDetailFragment fragment) {
        return fragment.clickCount;
    }

    /**
     * Returns the value before the increment: with clickCount at 0 it returns 0 and leaves 1.
     */
    public static int getAndIncrementClickCount(GameDetailFragment fragment) {
        return fragment.clickCount++;
    }

    public static void callPrepareDownloadTask(GameDetailFragment fragment) {
        fragment.prepareDownloadTask();
    }

    public static void callOpenDownloadedFile(GameDetailFragment fragment, String path) {
        fragment.openDownloadedFile(path);
    }

    public static void callStartDownload(GameDetailFragment fragment, String appMd5) {
        fragment.startDownload(appMd5);
    }

    @Override
    public void onClick(View v) {
        // activity is set in onCreateView, so clicks arriving before the views exist are ignored.
        if (activity == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.games_detail_back) {
            activity.finish();
        } else if (id == R.id.games_app_search) {
            openSearch();
        } else if (id == R.id.game_app_download_btn) {
            onDownloadButtonClick();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            gameData = bundle.getParcelable("KEY_GAME_APP_DATA");
            gameId = bundle.getInt("KEY_GAME_APP_DATA_ID");
            // Without a parcelled game, a blank one carrying just the id keeps gameData non-null.
            // If the arguments bundle itself is missing, gameData stays null, and
            // prepareDownloadTask and updateTitle do nothing.
            if (gameData == null) {
                gameData = new GameAppData();
                gameData.setId(gameId);
            }
        }
    }

    public final void addLoadingView() {
        if (activity == null) {
            return;
        }
        // The overlay is inflated without a parent, so it gets match-parent params by hand before
        // being added.
        loadingView = activity.getLayoutInflater().inflate(R.layout.biz_fullscreen_loading_view, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        loadingView.setLayoutParams(layoutParams);
        containerLayout.addView(loadingView);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // activity must be captured first, because addDownloadButton and addLoadingView return
        // early while it is null.
        activity = getActivity();
        rootView = inflater.inflate(R.layout.biz_game_center_detail_fragment, container, false);
        containerLayout = (RelativeLayout) rootView.findViewById(R.id.game_center_root);
        detailPresenter = new GameListView2(activity, gameData);
        detailPresenter.init(savedInstanceState);
        detailPresenter.setCallback(callback);
        detailPresenter.setLoadFinishListener((LoadFinishListener) this);
        detailPresenter.setResultCallback((ResultCallback4<GameAppData>) this);
        View detailView = detailPresenter.getView();
        if (detailView != null) {
            // The first child of the inflated container is used as the anchor; the detail view is
            // laid out below it and fills the rest.
            View titleView = containerLayout.getChildAt(0);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.BELOW, titleView.getId());
            detailView.setLayoutParams(layoutParams);
            containerLayout.addView(detailView);
        }
        // Order matters: the download bar comes after the detail view, and the loading overlay is
        // added last so it draws over both until onLoadFinished hides it.
        addDownloadButton();
        addLoadingView();

        titleView = ((TextView) rootView.findViewById(R.id.games_app_title));
        searchButton = ((ImageView) rootView.findViewById(R.id.games_app_search));
        searchButton.setOnClickListener(this);
        backButton = ((ImageView) rootView.findViewById(R.id.games_detail_back));
        backButton.setOnClickListener(this);
        // titleView is bound just above, which updateTitle needs before it can set the name.
        updateTitle();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter exists only after onCreateView, hence the null checks in these lifecycle
        // forwards.
        if (detailPresenter != null) {
            detailPresenter.onDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (detailPresenter != null) {
            detailPresenter.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (detailPresenter != null) {
            detailPresenter.onResume();
        }
    }

    public final void addDownloadButton() {
        if (activity == null) {
            return;
        }
        // Inflated without a parent, so the params are set by hand: full width, wrap height,
        // pinned to the bottom of the container.
        downloadBtnLayout = activity.getLayoutInflater()
                .inflate(R.layout.biz_game_center_download_btn_layout, null);
        downloadButton = (DownloadProgressButton) downloadBtnLayout.findViewById(R.id.game_app_download_btn);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        downloadBtnLayout.setLayoutParams(layoutParams);
        containerLayout.addView(downloadBtnLayout);
        downloadButton.setCurrentText(getString(R.string.biz_game_download));
        downloadButton.setOnClickListener(this);
        // Building the task here also reads its stored status, so the button can show pause,
        // progress or install instead of the default text set above.
        prepareDownloadTask();
    }

    /**
     * Maps the task's OkDownload status and breakpoint info onto the button. For example, an IDLE
     * task whose breakpoint shows 5,000,000 of 20,000,000 bytes gets its progress from those
     * numbers and shows the pause text. With no breakpoint info the offset stays 0 and the plain
     * download text is shown.
     */
    public final void initDownloadStatus() {
        if (downloadTask == null) {
            LogUtils.logDebug("XDownloadUtil", "initDownloadStatus ");
            return;
        }
        StatusUtil.Status status = StatusUtil.getStatus(downloadTask);
        long totalOffset = 0;
        BreakpointInfo block = StatusUtil.getCurrentInfo(downloadTask);
        if (block != null) {
            totalOffset = block.getTotalOffset();
            LogUtils.logDebug("XDownloadUtil", "status = " + status.toString() + " totalOffset = " + totalOffset + " init status with: " + block.toString());
            ApkUpdateUtil.updateProgress(downloadButton, block.getTotalOffset(), block.getTotalLength());
        }
        switch (status) {
            case UNKNOWN:
            case PENDING:
            case IDLE:
                if (totalOffset > 0) {
                    downloadButton.setCurrentText(getString(R.string.biz_game_download_pause));
                } else {
                    downloadButton.setCurrentText(getString(R.string.biz_game_download));
                }
                break;
            case RUNNING:
                // Replacing the listener of an already running task makes its progress reach this
                // fragment's button. The recover flag lets the new listener rebuild its progress
                // model for a download it did not start.
                DownloadListener4WithSpeed listener = createDownloadListener(gameData.getMd5());
                listener.setAlwaysRecoverAssistModelIfNotSet(true);
                downloadTask.replaceListener(listener);
                downloadButton.setState(1);
                break;
            case COMPLETED:
                // Completed downloads show a full bar and the install text, whatever the
                // breakpoint numbers were.
                downloadButton.setProgress(downloadButton.getMaxProgress());
                downloadButton.setState(3);
                downloadButton.setCurrentText(getString(R.string.biz_game_download_install));
                break;
        }
        LogUtils.logDebug("XDownloadUtil", "initDownloadStatus ");
    }

    /**
     * Each call makes a new listener bound to this fragment and the given md5; both startDownload
     * and the RUNNING branch above use it.
     */
    public final ProgressDownloadListener createDownloadListener(final String appMd5) {
        return new GameDownloadListener(this, appMd5);
    }

    public final void checkStoragePermission() {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // If write access to external storage is already granted, the click is handled at once.
        // Otherwise RxPermissions asks and the rest is left to ConsumerOnTrue, and the cast
        // requires the host to be a FragmentActivity.
        boolean granted = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (!granted) {
            RxPermissions permissions = new RxPermissions((FragmentActivity) activity);
            permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new ConsumerOnTrue(this));
        } else {
            handleDownloadClick();
        }
    }

    public final void handleDownloadClick() {
        // The one button toggles the task: idle-like states enqueue it, RUNNING cancels it, and
        // COMPLETED opens the saved file. clickCount is cleared first, even when no task exists.
        clickCount = 0;
        if (downloadTask == null) {
            return;
        }
        StatusUtil.Status status = StatusUtil.getStatus(downloadTask);
        LogUtils.logDebug("XDownloadUtil", "onClick status = " + status.toString());
        switch (status) {
            case UNKNOWN:
            case PENDING:
            case IDLE:
                startDownload(gameData.getMd5());
                break;
            case RUNNING:
                downloadTask.cancel();
                break;
            case COMPLETED:
                downloadButton.setState(3);
                if (downloadTask.getFile() != null) {
                    // The file path, not an md5, is what reaches openDownloadedFile and from there
                    // ApkUpdateUtil.openApkFile.
                    openDownloadedFile(downloadTask.getFile().getPath());
                }
                break;
        }
    }

    public final void openDownloadedFile(String appMd5) {
        // Nothing is opened once the host is finishing or destroyed or the fragment is detached.
        if (activity == null || activity.isFinishing() || activity.isDestroyed() || !isAdded()) {
            return;
        }
        reportDownload(appMd5);
    }

    public final void reportDownload(String appMd5) {
        if (activity == null || gameData == null) {
            return;
        }
        // The application context is passed rather than the activity, and the game's package name
        // and id go along with the given string.
        ApkUpdateUtil.openApkFile(AppApplication.getAppContext(), appMd5, gameData.getPackageName(), gameData.getId());
    }

    public final void onDownloadButtonClick() {
        // Runtime permission checks exist only from API 23; older versions grant storage access at
        // install, so the click is handled directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkStoragePermission();
        } else {
            handleDownloadClick();
        }
    }

    public final void startDownload(String appMd5) {
        // An empty md5 starts nothing. downloadTask must already be non-null, which
        // handleDownloadClick checks before calling.
        if (TextUtils.isEmpty(appMd5)) {
            return;
        }
        downloadTask.enqueue(createDownloadListener(appMd5));
    }

    @Override
    public void onLoadFinished() {
        // The overlay is hidden, not removed, so it stays in the container.
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    public void setCallback(StringListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(GameAppData appData, int position) {
        // Data arriving after the host is gone or the fragment is detached is dropped.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed() && isAdded()) {
            this.gameData = appData;
            updateTitle();
            // A task is built only if none exists yet; an existing one keeps its URL and just gets
            // a new tag and a status pass.
            prepareDownloadTask();
        }
    }

    public final void prepareDownloadTask() {
        if (gameData == null) {
            return;
        }
        // Later calls reuse the first task built and go straight to the dispatcher lookup.
        if (downloadTask == null) {
            String downloadUrl = gameData.getApk();
            if (TextUtils.isEmpty(downloadUrl)) {
                return;
            }
            // The file name is taken from the raw URL before normalizeUrl runs. Only http and
            // https URLs yield a task; any other URL leaves downloadTask null.
            String fileName = ApkUpdateUtil.fileNameOf(gameData.getApk());
            downloadUrl = ApkUpdateUtil.normalizeUrl(downloadUrl);
            if (downloadUrl.startsWith("http://") || downloadUrl.startsWith("https://")) {
                File file = ApkUpdateUtil.getDownloadDir(activity);
                LogUtils.logDebug("XDownloadUtil", "fileName = " + fileName + " path = " + file.getAbsolutePath());
                DownloadTask.Builder builder = new DownloadTask.Builder(downloadUrl, file);
                builder.setFilename(fileName);
                // Progress callbacks come at most every 30 ms. With pass-if-completed, enqueuing a
                // task whose file is already complete reports completion without downloading
                // again.
                builder.setMinIntervalMillisCallbackProcess(30);
                builder.setPassIfAlreadyCompleted(true);
                downloadTask = builder.build();
            }
        }
        DownloadDispatcher manager = OkDownload.with().downloadDispatcher();
        if (manager != null && downloadTask != null) {
            // If the dispatcher already holds an equal task, such as a download started before
            // this fragment existed, that instance is adopted so status reads and listener
            // replacement act on the live download.
            DownloadTask task = manager.findSameTask(downloadTask);
            if (task != null) {
                downloadTask = task;
                LogUtils.logDebug("XDownloadUtil", "find last task hashcode = " + System.identityHashCode(task));
            }
        }
        if (downloadTask != null) {
            // The tag holds the current APK URL from gameData.
            downloadTask.setTag(gameData.getApk());
        }
        // Runs even when no task was built, in which case initDownloadStatus only logs.
        initDownloadStatus();
    }

    public final void openSearch() {
        if(activity == null){
            return;
        }
        Intent intent = new Intent(activity, GamesCenterSearchActivity.class);
        startActivity(intent);
    }

    //更新Title
    public final void updateTitle() {
        // Does nothing while gameData is null; titleView must already be bound, which onCreateView
        // does before its first call.
        if (gameData != null) {
            titleView.setText(gameData.getAppName());
        }
    }
}
