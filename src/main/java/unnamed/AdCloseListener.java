/*
 * Reacts to a dialog being dismissed. It tells the lucky flop fragment that the ad was closed,
 * then schedules a home refresh 300 ms later.
 */
package unnamed;

public class AdCloseListener implements DialogDismissListener {

    public final LuckyFlopFragment host;

    public AdCloseListener(LuckyFlopFragment luckyFlopFragment) {
        host = luckyFlopFragment;
    }

    @Override
    public void onDismiss() {
        //广告被关闭
        host.handleAdClosed();
        //延迟刷新
        ThreadUtil.postDelayed(new RefreshHomeRunnable(this), 300L);
    }
}
