/*
 * When run, shows a toast saying the network connection failed and asking the user to try again.
 */
package unnamed;

public class NetworkErrorRunnable2 implements Runnable {
    public final NetworkRequestHandler owner;

    public NetworkErrorRunnable2(NetworkRequestHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ToastUtils.showMessage("网络连接失败，请重试...");
    }
}
