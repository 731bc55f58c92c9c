/*
 * run only shows a fixed toast through ToastUtils, whatever the failure was.
 */
package unnamed;

/**
 * Failure of Share/index: asks the user to retry.
 */
public class ShareInfoFailTask implements Runnable {
    public final MentorResponseCallback owner;

    public ShareInfoFailTask(MentorResponseCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ToastUtils.show("获取数据失败，请重试...");
    }
}
