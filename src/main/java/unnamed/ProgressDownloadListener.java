/*
 * okdownload calls these hooks in order: taskStart, infoReady, progress repeatedly, then taskEnd
 * once. infoReady keeps the total length that later progress calls scale against, and taskEnd
 * picks the outcome by its cause. Subclasses supply the button, context, installer, retry counter
 * and restart, and every hook skips the button once getButton returns null.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.garrilix.yundong.Bean.GameAppData;
import com.garrilix.yundong.R;
import com.garrilix.yundong.View.DownloadProgressButton;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Drives a game's download button from its okdownload task: progress while running, the install
 * label and the installer once the file is complete and matches its md5, the pause label when
 * cancelled, and a few retries after an error.
 */
public abstract class ProgressDownloadListener extends DownloadListener4WithSpeed {
    /** Retries after a failed download before the button goes back to its download label. */
    public static final int MAX_RETRIES = 3;
    /** The /app/action type of a finished download. */
    public static final String ACTION_DOWNLOAD = "1";

    /**
     * The expected md5 of the APK; empty or null turns the check off.
     */
    public final String md5;
    /**
     * Total size from infoReady; 0 until then, and progress passes it on as it is.
     */
    public long totalLength;

    public ProgressDownloadListener(String md5) {
        this.md5 = md5;
    }

    /** The button of the row or page; null once it is gone. */
    public abstract DownloadProgressButton getButton();

    /**
     * The context for the labels; taskEnd does nothing when it is null.
     */
    public abstract Context getContext();

    /** Hands the complete APK to the installer. */
    public abstract void openFile(String path);

    /** Counts one more retry and returns the count before it. */
    public abstract int nextRetry();

    /** Enqueues the task again with a new listener. */
    public abstract void restart();

    /** The listed app being downloaded; null when unknown. */
    public abstract GameAppData getAppData();

    /** Tells the server (/app/action, type 1) that the app's APK was downloaded. */
    public void reportDownload() {
        // Without app data there is no id to report, so nothing is sent.
        GameAppData app = getAppData();
        if (app == null) {
            return;
        }
        // No listener is passed, so the server's answer is not handled here.
        new GameCenterModel().enqueue(GameCenterModel.gameApi().postAction(GameCenterModel.header(),
                AdManager.form(RequestParamBuilder.buildAppParams(ACTION_DOWNLOAD, String.valueOf(app.getId())))), null);
    }

    @Override
    public void taskStart(@NonNull DownloadTask task) {
        DownloadProgressButton button = getButton();
        if (button != null) {
            button.setState(1);
        }
    }

    @Override
    public void connectStart(@NonNull DownloadTask task, int blockIndex, @NonNull Map<String, List<String>> requestHeaders) {
    }

    @Override
    public void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode, @NonNull Map<String, List<String>> responseHeaders) {
    }

    @Override
    public void infoReady(@NonNull DownloadTask task, @NonNull BreakpointInfo info, boolean fromBreakpoint, @NonNull Listener4SpeedAssistExtend.Listener4SpeedModel model) {
        // On a resumed download the total offset is already above 0, so the button starts at the
        // saved progress rather than at 0.
        totalLength = info.getTotalLength();
        DownloadProgressButton button = getButton();
        if (button != null) {
            ApkUpdateUtil.updateProgress(button, info.getTotalOffset(), totalLength);
        }
    }

    @Override
    public void progressBlock(@NonNull DownloadTask task, int blockIndex, long currentBlockOffset, @NonNull SpeedCalculator blockSpeed) {
    }

    @Override
    public void progress(@NonNull DownloadTask task, long currentOffset, @NonNull SpeedCalculator taskSpeed) {
        DownloadProgressButton button = getButton();
        if (button != null) {
            ApkUpdateUtil.updateProgress(button, currentOffset, totalLength);
        }
    }

    @Override
    public void blockEnd(@NonNull DownloadTask task, int blockIndex, BlockInfo info, @NonNull SpeedCalculator blockSpeed) {
    }

    @Override
    public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull SpeedCalculator taskSpeed) {
        DownloadProgressButton button = getButton();
        Context context = getContext();
        // With the button or the context gone, nothing follows: a completed file is neither
        // reported nor opened, and a failed one is not retried.
        if (button == null || context == null) {
            return;
        }
        LogUtils.logDebug("XDownloadUtil", "taskEnd cause = " + cause + " " + realCause);
        File file = task.getFile();
        switch (cause) {
            case COMPLETED:
                // A file whose md5 differs from the listed one is dropped and may be downloaded again.
                String fileMd5 = file == null ? null : ApkUpdateUtil.md5OfFile(file.getPath());
                // The file is dropped only when its md5 can be computed, a listed md5 exists and
                // the two differ ignoring case; an empty listed md5 or a null file md5 skips the
                // check.
                if (file == null || (fileMd5 != null && !TextUtils.isEmpty(md5) && !md5.equalsIgnoreCase(fileMd5))) {
                    if (file != null) {
                        file.delete();
                    }
                    button.setState(0);
                    button.setProgress(0);
                    button.setCurrentText(context.getString(R.string.biz_game_download));
                    return;
                }
                // Reported before the installer opens, and only for files that passed the check.
                reportDownload();
                button.setProgress(button.getMaxProgress());
                button.setState(3);
                button.setCurrentText(context.getString(R.string.biz_game_download_install));
                openFile(file.getPath());
                break;
            // Cancelling keeps the progress already drawn and changes only the state and the
            // label.
            case CANCELED:
                button.setState(0);
                button.setCurrentText(context.getString(R.string.biz_game_download_pause));
                break;
            // Another task already holds this task or its file; the button is left as it is.
            case SAME_TASK_BUSY:
            case FILE_BUSY:
                break;
            default:
                // nextRetry returns the count before adding one, so counts 0, 1 and 2 restart and
                // the fourth failure resets the button, which makes three retries at most.
                if (nextRetry() < MAX_RETRIES) {
                    restart();
                } else {
                    button.setState(0);
                    button.setCurrentText(context.getString(R.string.biz_game_download));
                }
                break;
        }
    }
}
