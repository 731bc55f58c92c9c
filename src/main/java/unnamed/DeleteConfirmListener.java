/*
 * Dialog click handler that deletes one download and closes the activity. It removes the task
 * through the runtime's controller, moves the stored record for taskId to state 10, deletes that
 * record, then finishes the activity. Each step is skipped when its controller, record or app
 * context is null, and finish runs whichever steps were skipped.
 */
package unnamed;

import android.content.DialogInterface;

import com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity;

public class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final DownloadTaskDeleteActivity activity;
    public final com.ss.android.socialbase.downloader.f.c task;
    public final int taskId;

    public DeleteConfirmListener(DownloadTaskDeleteActivity activity, com.ss.android.socialbase.downloader.f.c task, int taskId) {
        this.activity = activity;
        this.task = task;
        this.taskId = taskId;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        DownloadController controller = DownloadRuntime.getInstance().getController();
        if (controller != null) {
            controller.remove(this.task);
        }

        DownloadRecord record = DownloadQuery.forContext(ThreadPools2.getAppContext()).findRecord(this.taskId);
        if (record != null) {
            // The state change is applied while the record still exists, before removeRecord below
            // deletes it.
            record.changeState(10, task, "", "");
        }

        if (ThreadPools2.getAppContext() != null) {
            DownloadQuery.forContext(ThreadPools2.getAppContext()).removeRecord(taskId);
        }
        activity.finish();
    }
}
