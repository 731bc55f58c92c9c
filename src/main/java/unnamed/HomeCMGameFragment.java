/*
 * Home tab fragment that hosts a game view and registers itself with AdConfigHolder for game exit,
 * account, ad, play and string callbacks. It also turns a game reward into a gold request and a
 * reward dialog. onCreateView inflates the layout and binds the game view, at once or after 500 ms
 * when a title was passed. It then creates the GamePresenter, posts a refresh task after 600 ms
 * and hands the float ad view to FloatAdManager. sendGameReward asks the presenter for gold; a
 * positive reply shows GoldDialogFragment2.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cmcm.cmgame.GameView;
import com.garrilix.yundong.Bean.RefreshHomeEvent;
import com.garrilix.yundong.R;
import com.lechuan.midunovel.view.FoxWallView;
import com.gyf.immersionbar.ImmersionBar;

public class HomeCMGameFragment extends VisibilityFragment implements GameExitListener, GameAccountListener, GameAdListener, GamePlayListener, StringCallback, GoldFetchCallback {
    /**
     * Used both as the log tag and as the fragment tag under which the reward dialog is shown.
     */
    public String TAG = "HomeCMGameFragment";

    public String gameTitle;
    public View rootView;
    public Activity activity;
    public GamePresenter gamePresenter;

    /**
     * Created on the first reward and reused, so repeated rewards show the same dialog instance.
     */
    public GoldDialogFragment2 gameRewardDialog;
    public FoxWallView foxWallView;
    public FloatAdManager foxWallHelper;

    /**
     * Static bridges that let code outside the fragment run bindGameView and sendGameReward.
     */
    public static void callBindGameView(HomeCMGameFragment fragment) {
        fragment.bindGameView();
    }

    public static void callSendGameReward(HomeCMGameFragment fragment) {
        fragment.sendGameReward();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * The title goes into the arguments bundle, which the fragment keeps across recreation, and
     * onCreateView reads it back.
     */
    public static HomeCMGameFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("title", title);
        HomeCMGameFragment fragment = new HomeCMGameFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        Bundle bundle = getArguments();
        if (bundle != null) {
            gameTitle = bundle.getString("title");
        }
        rootView = inflater.inflate(R.layout.home_cmgame_view, container, false);

        // With no title, binding happens at once. With a title, binding is deferred 500 ms through
        // ThreadUtil, and the fragment may be gone by then.
        if (TextUtils.isEmpty(gameTitle)) {
            bindGameView();
        } else {
            ThreadUtil.postDelayed(new BindGameViewTask(this), 500);
        }
        // sendGameReward does nothing until this presenter exists.
        gamePresenter = new GamePresenter(this);


        ThreadUtil.postDelayed(new RefreshTask2(this), 600);

        foxWallView = rootView.findViewById(R.id.TMAw1);
        foxWallHelper = new FloatAdManager(activity);
        foxWallHelper.onFloatViewReady(foxWallView);

        return rootView;
    }

    public final void bindGameView() {
        // Because the bind can run late, it returns unless the root view exists, the activity is
        // alive, and the fragment is still added and attached.
        if (rootView == null || activity == null || activity.isDestroyed() || activity.isFinishing() || !isAdded() || isDetached())
            return;
        GameView gameView = rootView.findViewById(R.id.gameView);
        gameView.b(activity);

        // Callbacks are registered here, not in onCreateView, so they start only once the game
        // view has been bound.
        AdConfigHolder.setGameExitCallback((GameExitListener) this);
        // 监听游戏账户
        AdConfigHolder.setGameAccountCallback((GameAccountListener) this);
        AdConfigHolder.setGameAdCallback((GameAdListener) this);
        AdConfigHolder.setGamePlayCallback((GamePlayListener) this);
        AdConfigHolder.setStringCallback((StringCallback) this);

    }

    public final void sendGameReward() {
        if (gamePresenter != null) {
            // The sid is read from stored preferences on each call and sent with the task name
            // gameReward.
            String sid = PrefsKeyValueStore.getString("sid", activity);
            gamePresenter.fetchGold(sid, "gameReward", "1");
        }
    }

    /**
     * Resets the status and navigation bars through ImmersionBar to white, with dark status text
     * and dark navigation icons.
     */
    @Override
    public void onPause2() {
        ImmersionBar statusBarConfig = ImmersionBar.with(this);
        statusBarConfig.fitsSystemWindows(false);
        statusBarConfig.keyboardEnable(false);
        statusBarConfig.navigationBarDarkIcon(true);
        statusBarConfig.statusBarColor("#ffffff");
        statusBarConfig.navigationBarColor("#ffffff");
        statusBarConfig.statusBarDarkFont(true, 0.2f);
        statusBarConfig.init();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the exit, account, play and ad callbacks set in bindGameView, and clears
        // AdConfigHolder's touchable view.
        AdConfigHolder.removeGameExitCallback();
        AdConfigHolder.setTouchableView((TouchableView) null);

        AdConfigHolder.removeGameAccountCallback();

        AdConfigHolder.removeGamePlayCallback();

        AdConfigHolder.removeGameAdCallback();

        if (foxWallHelper != null)
            foxWallHelper.showFloatAd();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

    }


    @Override
    public void onResult(String result) {
        LogUtils.logError(TAG, "gameExitInfoCallback: " + result);

    }

    @Override
    public void onGameAccountLogin(String loginInfo) {
        LogUtils.logError(TAG, "onGameAccount loginInfo: " + loginInfo);
    }

    @Override
    public void onGameMessage(String s, String s1) {
        LogUtils.logError(TAG, s1 + "----" + s);
    }

    @Override
    public void onGamePlay(String s, int s1) {
        LogUtils.logError(TAG, "play game ：" + s + "playTimeInSeconds : " + s1);
    }

    @Override
    public void onGameAdAction(String s, int i, int i1, String s1) {
        LogUtils.logError(TAG, "onGameAdAction gameId: " + s + " adType: " + i + " adAction: " + i1 + " s1 = " + s1);

    }

    @Override
    public void onFetchGoldSuccess(int goldNum, String nextTip, int taskType) {
        // Only a positive taskType shows the dialog; a zero or negative value is dropped without
        // any message.
        if (taskType > 0) {

            showRewardDialog(goldNum, nextTip);
        }
    }

    @Override
    public void onFetchGoldFail(String errMsg) {
        LogUtils.logError(TAG, "onFetchGoldFail errMsg=" + errMsg);
    }

    public final void showRewardDialog(int goldNum, String nextTip) {
        // Returns without showing when the activity or fragment is gone, or when
        // TimeGate.canShowGameDialogTwoSec returns false.
        if (activity == null || activity.isFinishing() || activity.isDestroyed() || !isAdded() || !TimeGate.canShowGameDialogTwoSec())
            return;
        if (gameRewardDialog == null) {
            gameRewardDialog = GoldDialogFragment2.newInstance();
        }
        // Uses the child fragment manager so the dialog belongs to this fragment. A dialog already
        // showing is not shown a second time.
        if (!gameRewardDialog.isShowing()) {
            gameRewardDialog.showWithParams(getChildFragmentManager(), TAG, goldNum, nextTip, RefreshHomeEvent.POSITION_HOME_OTHER);
        }
    }


}
