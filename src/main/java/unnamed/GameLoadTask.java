/*
 * Task that, when run, clears the flag of the SignRemindDialog it holds with setFlag(..., false)
 * and then closes that dialog through closeDialogOf, in that order.
 */
package unnamed;

public class GameLoadTask extends BaseTask {
    public final SignRemindDialog loader;

    public GameLoadTask(SignRemindDialog signRemindDialog) {
        this.loader = signRemindDialog;
    }
    @Override
    public void run() {
        // 重置标识后关闭弹框
        SignRemindDialog.setFlag(this.loader, false);
        SignRemindDialog.closeDialogOf(this.loader);
    }
}
