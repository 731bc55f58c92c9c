/*
 * Broadcast receiver tied to one GameView; it acts only on connectivity-change broadcasts and
 * ignores every other action.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cmcm.cmgame.GameView;

/**
 * 继承BroadcastReceiver，监听网络变化
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    public final GameView gameView;

    public NetworkChangeReceiver(GameView view) {
        gameView = view;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
            boolean isNetworkAvailable = NetworkUtils3.isNetworkAvailable(context);
            LogUtils.debug("gamesdk_GameView", "onReceive action: " + action + " isNetworkAvailable: " + isNetworkAvailable);
            //为null说明是首次回调，只记录网络状态
            if (GameView.a() == null) {
                GameView.a(isNetworkAvailable);
            }
            // While offline nothing else happens. When online, a network-change report is sent
            // only if GameView.a() returned false, and GameView.b is called on every online
            // broadcast.
            if (isNetworkAvailable) {
                //如果从无网络到有网络的切换，上报网络连接状态的变化信息
                if (!GameView.a()) {
                    StatisticsHelper.reportNetworkChange(true);
                    GameView.a(true);
                }
                GameView.b(gameView);
            }
        }
    }
}
