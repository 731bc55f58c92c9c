package unnamed;

import com.cmcm.cmgame.gamedata.bean.CmGameClassifyTabsInfo;
import com.cmcm.cmgame.gamedata.bean.CmGameSdkInfo;
import com.cmcm.cmgame.gamedata.bean.GameInfo;

import java.util.List;

/**
 * Keeps the game data GameDataLoader reads (the saved file, else the assets), loaded on first use.
 */
public class GameCacheManager {
    private static CmGameClassifyTabsInfo classifyTabsInfo;
    private static CmGameSdkInfo gameSdkInfo;

    public static synchronized CmGameClassifyTabsInfo getClassifyTabsInfo() {
        if (classifyTabsInfo == null) {
            classifyTabsInfo = GameDataLoader.loadClassifyTabs();
        }
        return classifyTabsInfo;
    }

    /** The game with this id, or null when the list lacks it. */
    public static synchronized GameInfo findGameInfo(String gameId) {
        if (gameSdkInfo == null) {
            gameSdkInfo = GameDataLoader.getGameSdkInfo();
        }
        List<GameInfo> games = gameSdkInfo == null ? null : gameSdkInfo.getGameList();
        if (games == null || gameId == null) {
            return null;
        }
        for (GameInfo game : games) {
            if (gameId.equals(game.getGameId())) {
                return game;
            }
        }
        return null;
    }
}
