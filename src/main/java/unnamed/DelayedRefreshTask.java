package unnamed;

public class DelayedRefreshTask extends BaseTask {
    public final GiftTipsDialog presenter;

    public DelayedRefreshTask(GiftTipsDialog presenter) {
        this.presenter=presenter;
    }

    @Override
    public void run() {
        // The cancel flag is cleared before closeAd(true) runs, so closeAd sees it false.
        GiftTipsDialog.setClickHandled(presenter,false);
        presenter.closeAd(true);
    }
}
