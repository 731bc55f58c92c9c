/*
 * Shows a fixed retry toast through ToastUtils when run, whatever failure led to it.
 */
package unnamed;

/**
 * Shows that the sign-in request did not reach the server.
 */
public class SignFailureRunnable implements Runnable {
    public final SignCallback owner;

    public SignFailureRunnable(SignCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ToastUtils.show("网络连接失败，请重试...");
    }
}
