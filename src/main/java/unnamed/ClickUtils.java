/*
 * Static game helpers: startGame sends a GameInfo to H5PayGameActivity when its type is 2 and to
 * H5GameActivity for every other type, and isFastClick debounces taps using the shared
 * lastClickTime field.
 */
package unnamed;

import com.cmcm.cmgame.activity.H5GameActivity;
import com.cmcm.cmgame.activity.H5PayGameActivity;
import com.cmcm.cmgame.gamedata.bean.GameInfo;

public class ClickUtils {
    public static long lastClickTime;

    public static void startGame(GameInfo gameInfo, com.cmcm.cmgame.report.do_.do__2 gameReportCallback) {
        if (gameInfo == null) {
            LogUtils.log("gamesdk_GameUtil", "gameInfo is null");
            return;
        }
        if (gameInfo.getType() == 2) {
            LogUtils.log("gamesdk_GameUtil", "start H5PayGameActivity");
            H5PayGameActivity.b(AppContextHolder.getContext(), gameInfo, gameReportCallback);
        } else {
            LogUtils.log("gamesdk_GameUtil", "start H5GameActivity");
            H5GameActivity.a(AppContextHolder.getContext(), gameInfo, gameReportCallback);
        }
    }

    public static boolean isFastClick() {
        boolean isFastClick = false;
        long currentTime = System.currentTimeMillis();
        // The timestamp is stored even on a fast tap, so each gap is measured from the previous
        // tap: after a tap at T, taps at T+500 and T+1400 both return true.
        if (currentTime - lastClickTime <= 1000) {
            isFastClick = true;
        }
        lastClickTime = currentTime;
        return isFastClick;
    }
}
