/*
 * Watches one OkDownload task for AppDownloadPresenter. infoReady and progress push byte offsets
 * to the owner's dialog, and taskEnd chooses between install, reset and retry. The total length
 * captured in infoReady is reused by every later progress update. The dialog may be null, so each
 * update checks it first.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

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
 * The download of the home task "appInstall": progress on the DownloadDialog, and the installer
 * once the APK is complete and matches its md5; an error retries a few times.
 */
public class AppDownloadTaskListener extends DownloadListener4WithSpeed {
    public final AppDownloadPresenter owner;
    public final String md5;
    /**
     * Set in infoReady and zero until then, so any progress reported before it shows a total of 0.
     */
    public long totalLength;

    public AppDownloadTaskListener(AppDownloadPresenter owner, String md5) {
        this.owner = owner;
        this.md5 = md5;
    }

    @Override
    public void taskStart(@NonNull DownloadTask task) {
    }

    @Override
    public void connectStart(@NonNull DownloadTask task, int blockIndex, @NonNull Map<String, List<String>> requestHeaders) {
    }

    @Override
    public void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode, @NonNull Map<String, List<String>> responseHeaders) {
    }

    @Override
    public void infoReady(@NonNull DownloadTask task, @NonNull BreakpointInfo info, boolean fromBreakpoint, @NonNull Listener4SpeedAssistExtend.Listener4SpeedModel model) {
        // On a resumed download the total offset counts the bytes already on disk, so the dialog
        // starts from there and not from zero.
        totalLength = info.getTotalLength();
        if (owner.dialog != null) {
            owner.dialog.updateProgress(info.getTotalOffset(), totalLength);
        }
    }

    @Override
    public void progressBlock(@NonNull DownloadTask task, int blockIndex, long currentBlockOffset, @NonNull SpeedCalculator blockSpeed) {
    }

    @Override
    public void progress(@NonNull DownloadTask task, long currentOffset, @NonNull SpeedCalculator taskSpeed) {
        if (owner.dialog != null) {
            owner.dialog.updateProgress(currentOffset, totalLength);
        }
    }

    @Override
    public void blockEnd(@NonNull DownloadTask task, int blockIndex, BlockInfo info, @NonNull SpeedCalculator blockSpeed) {
    }

    @Override
    public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull SpeedCalculator taskSpeed) {
        LogUtils.logDebug(owner.tag, "taskEnd cause = " + cause + " " + realCause);
        File file = task.getFile();
        switch (cause) {
            case COMPLETED:
                // A file is rejected only when both hashes are known and differ, ignoring case. If
                // the hash can't be computed or no md5 was given, the file is accepted; for
                // example, "AB12" and "ab12" match.
                String fileMd5 = file == null ? null : ApkUpdateUtil.md5OfFile(file.getPath());
                // A missing or rejected file puts the dialog back into its download state instead
                // of installing, and a rejected file is deleted first.
                if (file == null || (fileMd5 != null && !TextUtils.isEmpty(md5) && !md5.equalsIgnoreCase(fileMd5))) {
                    if (file != null) {
                        file.delete();
                    }
                    if (owner.dialog != null) {
                        owner.dialog.showDownloadReady();
                    }
                    return;
                }
                if (owner.dialog != null) {
                    owner.dialog.showInstallReady();
                }
                // file is non-null here, since the null case returned above.
                owner.installApk(file.getPath());
                break;
            case CANCELED:
                if (owner.dialog != null) {
                    owner.dialog.showDownloadReady();
                }
                break;
            // The task or file is already in use, so the dialog and the retry count are left as
            // they are.
            case SAME_TASK_BUSY:
            case FILE_BUSY:
                break;
            default:
                // The post-increment compares the count from before this failure. With a limit of
                // 3, the download restarts after the first, second and third failures and gives up
                // on the fourth. retryCount belongs to the owner and isn't reset here, so the
                // count carries across restarts.
                if (owner.retryCount++ < ProgressDownloadListener.MAX_RETRIES) {
                    owner.startDownload(md5);
                } else if (owner.dialog != null) {
                    owner.dialog.showDownloadReady();
                }
                break;
        }
    }
}
