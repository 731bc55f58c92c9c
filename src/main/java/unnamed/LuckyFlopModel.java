/*
 * Both requests go through one AdManager with this object as the callback, and onSuccess passes
 * the object and code through untouched. So the presenter must tell a page answer from a flop
 * answer itself. release cancels the client's requests.
 */
package unnamed;

/**
 * Requests of the lucky-flop page: the day's draws (LuckyFlopData) and one flop (LuckyFlopInfoData),
 * both handed to the presenter's onDataLoaded; failures go to onMessage.
 */
public class LuckyFlopModel implements AdManager.AdManagerCallback<Object> {
    public static final String PATH_FLOP = "Flop/index";
    public static final String PATH_FLOP_DRAW = "Flop/draw";

    public FlopPresenter presenter;
    public AdManager client = new AdManager();

    public LuckyFlopModel(FlopPresenter presenter) {
        this.presenter = presenter;
    }

    public void loadFlopData(String sid) {
        client.enqueue(AdManager.api().flopPage(PATH_FLOP, AdManager.fields(sid)), this);
    }

    public void flop(String sid) {
        client.enqueue(AdManager.api().flopCard(PATH_FLOP_DRAW, AdManager.fields(sid)), this);
    }

    public void release() {
        client.cancel();
    }

    @Override
    public void onSuccess(Object data, int code, String msg) {
        if (presenter != null) {
            presenter.onDataLoaded(data, code);
        }
    }

    @Override
    public void onFailure(boolean serverError, int code, String msg) {
        if (presenter != null) {
            presenter.onMessage(msg, code);
        }
    }
}
