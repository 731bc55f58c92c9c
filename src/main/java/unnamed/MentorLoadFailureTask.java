/*
 * Runnable for a failed mentor-data load: it dismisses the activity's loading dialog, then shows a
 * toast asking the user to retry.
 */
package unnamed;

import com.garrilix.yundong.Ui.MentorDataListActivity;

public class MentorLoadFailureTask implements Runnable {
    public final MentorDataCallback host;
    public MentorLoadFailureTask(MentorDataCallback callback) {
        this.host = callback;
    }
    @Override
    public void run() {
        MentorDataListActivity.getLoadingDialog(host.activity).dismiss(); // 关闭加载弹框
        ToastUtils.showToast("数据加载失败，请重试...");
    }
}
