/*
 * Runnable that shows a fixed Chinese toast saying that loading the data failed and asking the
 * user to try again.
 */
package unnamed;

public class DataLoadFailedRunnable implements Runnable {
    public final MentorCallback presenter;

    public DataLoadFailedRunnable(MentorCallback presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        ToastUtils.show("获取数据失败，请重试...");
    }
}
