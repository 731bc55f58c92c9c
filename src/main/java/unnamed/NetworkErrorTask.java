/*
 * Handles a request IOException: a message containing "timeout" shows AboutActivity's exit dialog
 * on the owner's activity; anything else, including a null message, shows a network-failure toast.
 */
package unnamed;

import com.garrilix.yundong.Ui.AboutActivity;

import java.io.IOException;

public class NetworkErrorTask implements Runnable {
  public final ClearUserCallback owner;
  public final IOException id;

  public NetworkErrorTask(ClearUserCallback owner, IOException e) {
    this.owner = owner;
    id = e;
  }

  public void run() {
    String message = id.getMessage();
    if (message != null && message.contains("timeout")) {
      AboutActivity.showExitDialog(this.owner.activity);
    } else {
      ToastUtils.show("网络连接失败，请重试...");
    }
  }
}
