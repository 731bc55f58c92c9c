/*
 * When run, shows a toast saying data could not be fetched and asking the user to retry.
 */
package unnamed;

public class FetchErrorToastRunnable implements Runnable{
    public final SignCallback2 owner;

    public FetchErrorToastRunnable(SignCallback2 di) {
        this.owner = di;
    }

    @Override
    public void run() {
        ToastUtils.show("获取数据失败，请重试...");
    }
}
