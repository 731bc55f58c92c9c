/*
 * Sends the app's network requests along two routes. Game-centre calls built from GameApi are
 * enqueued with their listener stored in listeners under their Call, and QdResponseCallback3 takes
 * it back out through getListener when the answer comes. Walk-game calls go through client with
 * this model as the AdManager callback, and their results reach the presenter's handleData or
 * handleResult. cancel stops both routes, so one call clears every request the model still holds.
 */
package unnamed;

import com.garrilix.yundong.Utils.AppApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * Requests of the game centre through GameApi (answered by QdResponseCallback3), and of the walk
 * game, which builds this model with its presenter and gets the results through handleData and
 * handleResult.
 */
public class GameCenterModel implements AdManager.AdManagerCallback<Object> {
    /** The walk-game page: the race to apply for, the race running and past races. */
    public static final String PATH_WALK_GAME = "Walk/index";
    /** Applies for the next walk race. */
    public static final String PATH_WALK_APPLY = "Walk/apply";
    /** The share info of the invite (the same path MentorActivity posts to). */
    public static final String PATH_SHARE = "Share/index";

    /** The walk-game presenter; null for the game centre. */
    public GameCenterPresenter presenter;
    /** Requests of the walk game. */
    public AdManager client = new AdManager();
    /** The listener of each game-centre request still running, found again by its Call. */
    public final Map<Call, GameListListener> listeners = new HashMap<>();

    /** onSuccess with the parsed "result"; onFailure with serverError true when the server answered. */
    public interface GameListListener<T> {
        void onSuccess(T data, int code, String msg);

        void onFailure(boolean serverError, int code, String msg);
    }

    /** The same listener, under the name some callers implement. */
    public interface Callback<T> extends GameListListener<T> {
    }

    public GameCenterModel() {
    }

    public GameCenterModel(GameCenterPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Removes the listener as well as returning it, so each Call's listener is handed out at most
     * once. A second lookup for the same Call, or one after cancel, gives null. It holds the same
     * lock as enqueue and cancel, so the map is never read while they change it.
     */
    public static GameListListener getListener(GameCenterModel host, Call call) {
        synchronized (host.listeners) {
            return host.listeners.remove(call);
        }
    }

    /**
     * Builds a new GameApi proxy from AdManager's Retrofit instance on every call; nothing is
     * cached here.
     */
    public static GameApi gameApi() {
        return AdManager.retrofit().create(GameApi.class);
    }

    /** The value of the HEADER every GameApi method sends: the user's sid. */
    public static String header() {
        String sid = AppApplication.getSessionId();
        // A missing session gives the empty string rather than null, so every request still
        // carries the header.
        return sid == null ? "" : sid;
    }

    /**
     * The listener is stored before the call starts, so the callback can find it by its Call even
     * if the answer arrives at once.
     */
    public void enqueue(Call call, GameListListener listener) {
        synchronized (listeners) {
            listeners.put(call, listener);
        }
        call.enqueue(new QdResponseCallback3(this));
    }

    /** The game-centre index: banners, apps and categories. */
    public void requestGameCenter(boolean up, boolean cached, int page, GameListListener listener) {
        enqueue(gameApi().getIndexData(header(), AdManager.form(RequestParamBuilder.buildFeedParams(up, "", page))), listener);
    }

    /** The game list of one type. */
    public void loadGameList(boolean up, boolean cached, int type, GameListListener listener) {
        enqueue(gameApi().listGames(header(), AdManager.form(RequestParamBuilder.buildTypeParams(header(), String.valueOf(type)))), listener);
    }

    /** One page of a category, sorted by rank when sort is "true". */
    public void requestGameList(boolean up, boolean cached, int page, int cateId, String sort, GameListListener listener) {
        enqueue(gameApi().listGamesSorted(header(), AdManager.form(RequestParamBuilder.buildRankListParams(cateId, sort, page))), listener);
    }

    /** The games recommended beside the game with this id. */
    public void loadGameList(String gameId, boolean cached, int page, GameListListener listener) {
        // A gameId that can't be parsed falls back to -1, the default passed to
        // NumberParser.parseInt.
        enqueue(gameApi().getRecommendedGames(header(), AdManager.form(RequestParamBuilder.buildIdParams(NumberParser.parseInt(gameId, -1)))), listener);
    }

    public void cancel() {
        synchronized (listeners) {
            // Iterates over a copy of the keys, so cancelling can't disturb the loop. Clearing
            // afterwards drops every listener, so the answer to a cancelled call finds none
            // through getListener.
            for (Call call : new ArrayList<>(listeners.keySet())) {
                call.cancel();
            }
            listeners.clear();
        }
        // Walk-game requests are stopped as well, through the AdManager that runs them.
        client.cancel();
    }

    public void cancelRequest() {
        cancel();
    }

    /** The walk-game page; it arrives as a WalkGameBean. */
    public void requestSignOut(String sid) {
        // The answer comes back to onSuccess below, and the presenter tells the bean type apart
        // there.
        client.enqueue(AdManager.api().walkGame(PATH_WALK_GAME, AdManager.fields(sid)), this);
    }

    /** Applies for the next race; the answer is not a WalkGameBean, so the presenter reloads the page. */
    public void requestSign(String sid) {
        client.enqueue(AdManager.api().post(PATH_WALK_APPLY, AdManager.fields(sid)), this);
    }

    /** The invite share info; it arrives as a ShareInfo. */
    public void requestSignIn(String sid, String type) {
        client.enqueue(AdManager.api().shareInfo(PATH_SHARE, AdManager.fields(sid, "type", type)), this);
    }

    public void release() {
        cancel();
    }

    /**
     * Every walk-game answer reaches the presenter's handleData, whatever its type, together with
     * the code. Without a presenter, as in the game centre, the answer is dropped.
     */
    @Override
    public void onSuccess(Object data, int code, String msg) {
        if (presenter != null) {
            presenter.handleData(data, code);
        }
    }

    /**
     * The code and message go to the presenter's handleResult; without a presenter the failure is
     * dropped.
     */
    @Override
    public void onFailure(boolean serverError, int code, String msg) {
        if (presenter != null) {
            presenter.handleResult(code, msg, code);
        }
    }
}
