package unnamed;

public class PresenterRunnable extends BaseTask {
    public final AdItemClickListener presenter;

    public PresenterRunnable(AdItemClickListener presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.itemHost.requestData();
    }
}
