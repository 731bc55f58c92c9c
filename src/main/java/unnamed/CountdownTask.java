/*
 * Shows the dialog's countdown with a leading "0" (5 becomes "05"), then decrements it and asks
 * GiftTipsDialog to schedule the next run, always in that order.
 */
package unnamed;

/** 负责倒计时刷新文案。 */
public class CountdownTask extends BaseTask {

    public final GiftTipsDialog host;

    /**
     * 保存弹窗引用。
     *
     * @param dialog 广告弹窗
     */
    public CountdownTask(GiftTipsDialog dialog) {
        this.host = dialog;
    }

    /**
     * 更新倒计时文字并继续下一次调度。
     */
    @Override
    public void run() {
        GiftTipsDialog.getCountDownText(this.host).setText("0" + GiftTipsDialog.getCountDown(this.host));
        GiftTipsDialog.decrementCountDown(this.host);
        GiftTipsDialog.runCountDown(this.host);
    }
}
