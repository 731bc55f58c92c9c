/*
 * Shows a network-failure toast when run; the stored callback is not used by run.
 */
package unnamed;

public class NetworkToastRunnable implements Runnable
{
    public final BindPhoneCallback callback;

    public NetworkToastRunnable(BindPhoneCallback context) {
        this.callback=context;
    }

    @Override
    public void run() {
        ToastUtils.show("网络连接失败，请重试...");
    }
}
