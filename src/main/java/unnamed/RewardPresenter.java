/*
 * All three requests share request(), which posts the path with the fields built from sid through
 * the AdManager client and, on success, parses the JSON data with Gson into the bean class given.
 * A null or JSON-null data element on success is dropped without a call, so the controller hears
 * nothing at all for it. The client is kept in a field so that cancel() can stop the calls it
 * still has pending.
 */
package unnamed;

import com.garrilix.yundong.Bean.BoxBean;
import com.garrilix.yundong.Bean.GuessSizePageBean;
import com.garrilix.yundong.Bean.GuessSizeGoData;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

/**
 * Requests of the guess-big-or-small page to the app's server: the page (boxes, draws), one guess, and
 * the next box. Each result is read into its bean and handed to the controller's onDataLoaded; a
 * failure goes to onMessage.
 */
public class RewardPresenter {
    public static final String PATH_PAGE = "GuessSize/index";
    public static final String PATH_GO = "GuessSize/draw";
    public static final String PATH_BOX = "GuessSize/box";

    public final GuessSizeController controller;
    public final AdManager client = new AdManager();
    public final Gson gson = new Gson();

    public RewardPresenter(GuessSizeController controller) {
        this.controller = controller;
    }

    /** The page: boxes, the day's draws. */
    public void load(String sid) {
        request(PATH_PAGE, sid, GuessSizePageBean.class);
    }

    /** One guess: the server decides whether it wins. */
    public void fetch(String sid) {
        request(PATH_GO, sid, GuessSizeGoData.class);
    }

    /** Opens the next box whose draw count is reached. */
    public void requestData(String sid) {
        request(PATH_BOX, sid, BoxBean.class);
    }

    public void cancel() {
        client.cancel();
    }

    /**
     * type is a raw Class, so the controller gets the parsed bean as an object together with the
     * server code and is left to tell the three kinds of bean apart itself.
     */
    public void request(String path, String sid, final Class<?> type) {
        client.enqueue(AdManager.api().post(path, AdManager.fields(sid)), new AdManager.AdManagerCallback<JsonElement>() {
            @Override
            public void onSuccess(JsonElement data, int code, String msg) {
                if (data != null && !data.isJsonNull()) {
                    controller.onDataLoaded(gson.fromJson(data, type), code);
                }
            }

            @Override
            public void onFailure(boolean serverError, int code, String msg) {
                controller.onMessage(msg, code);
            }
        });
    }
}
