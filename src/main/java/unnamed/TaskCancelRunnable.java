/*
 * Runnable that cancels the task with the stored id in the TaskCache singleton when it runs; run
 * does not use the DownloadManager it holds.
 */
package unnamed;

public class TaskCancelRunnable implements Runnable {
   public final int msg;
   public final DownloadManager manager;

   public TaskCancelRunnable(DownloadManager downloadManager, int i) {
      this.manager = downloadManager;
      this.msg = i;
   }

   @Override
   public void run() {
      TaskCache.getInstance().cancelTask(this.msg);
   }
}
