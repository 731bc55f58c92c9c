/*
 * Runnable that shows a toast saying the network connection failed and asking the user to retry.
 */
package unnamed;

public class NetworkErrorTask2 implements Runnable {
    public final SignCallback3 host;

    public NetworkErrorTask2(SignCallback3 host) {
        this.host = host;
    }

    @Override
    public void run() {
        ToastUtils.show("网络连接失败，请重试...");
    }
}
