/*
 * Progress callback for FlowExchangeDialog whose onProgress ignores every update, for callers that
 * must pass a callback but need no progress.
 */
package unnamed;

/**
 * 空实现的进度回调
 */
public class EmptyDoubleListener implements FlowExchangeDialog.ProgressCallback {
    public final BatteryChangeFragment owner;

    @Override
    public void onProgress(int current, double total) {
        //ignore
    }

    public EmptyDoubleListener(BatteryChangeFragment ownerP) {
        this.owner = ownerP;
    }
}
