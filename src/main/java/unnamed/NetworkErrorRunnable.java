/*
 * Runnable that shows a fixed network connection failure toast each time it runs.
 */
package unnamed;

public class NetworkErrorRunnable implements Runnable {
  public final NetworkErrorOwner owner;

  public NetworkErrorRunnable(NetworkErrorOwner owner) {
    this.owner = owner;
  }

  public void run() {
    ToastUtils.show("网络连接失败，请重试...");
  }
}
