/*
 * When run, shows a toast telling the user fetching data failed and to retry.
 */
package unnamed;

public class FetchErrorRetryRunnable implements Runnable{
    public final GuessCache owner;

    public FetchErrorRetryRunnable(GuessCache di) {
        this.owner = di;
    }

    @Override
    public void run() {
        ToastUtils.show("获取数据失败，请重试...");
    }
}
