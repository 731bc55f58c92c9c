/*
 * Task named reloadcloudcfg that reloads the ConfigManager singleton's configuration when run.
 */
package unnamed;

/**
 *  Label: 重载云控的配置文件的数据
 */
public final class ReloadCloudConfigTask implements ErrorReporter.RunnableTask {
   @Override
   public void run() {
      ConfigManager.getInstance().reload();
   }

   @Override
   public String getTaskName() {
      return "reloadcloudcfg";
   }
}
