/*
 * Static, synchronized cache of game data. The classify tabs and SDK info are loaded lazily from
 * GameDataLoader on first access and kept until saveDataFile writes new data and resets them to
 * null. Related-game lists live in a map filled only through putRelatedGames. Every method locks
 * the class, so loads, lookups and saves never interleave.
 */
package unnamed;

import com.cmcm.cmgame.gamedata.bean.CmGameClassifyTabsInfo;
import com.cmcm.cmgame.gamedata.bean.CmGameSdkInfo;
import com.cmcm.cmgame.gamedata.bean.CmRelatedGameBean;
import com.cmcm.cmgame.gamedata.bean.GameInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the game data GameDataLoader reads (the saved file, else the assets), loaded on first use.
 */
public class GameCacheManager {
    private static CmGameClassifyTabsInfo classifyTabsInfo;
    private static CmGameSdkInfo gameSdkInfo;
    /** Games related to a game or a scene, by game id or scene name. */
    private static final Map<String, List<CmRelatedGameBean>> relatedGames = new HashMap<>();

    public static synchronized List<CmRelatedGameBean> getRelatedGames(String key) {
        return relatedGames.get(key);
    }

    public static synchronized void putRelatedGames(String key, List<CmRelatedGameBean> games) {
        relatedGames.put(key, games);
    }

    /**
     * Saves downloaded game data where GameDataLoader reads it (the save directory) and drops the
     * copies held here, so the next read loads the new file.
     */
    public static synchronized boolean saveDataFile(String fileName, String json) {
        File dir = FileUtils.getSaveDir(AppContext.getContext());
        // Creates the directory when it is absent. A path that exists but is not a directory, or a
        // failed mkdirs, gives false.
        if (dir == null || (!dir.isDirectory() && !dir.mkdirs())) {
            return false;
        }
        OutputStream out = null;
        try {
            // FileOutputStream truncates an existing file, so the previous data is replaced rather
            // than appended to.
            out = new FileOutputStream(new File(dir, fileName));
            out.write(json.getBytes("UTF-8"));
        } catch (IOException e) {
            LogUtils.error("gamesdk_GameData", "save " + fileName + " failed", e);
            return false;
        } finally {
            FileUtils.closeQuietly(out);
        }
        // Cleared only after a successful write; on failure the old in-memory copies stay.
        classifyTabsInfo = null;
        gameSdkInfo = null;
        return true;
    }

    public static synchronized CmGameClassifyTabsInfo getClassifyTabsInfo() {
        // A null load result is not cached, so the loader is tried again on the next call.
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
        // Linear scan; if the list holds duplicate ids, the first matching game is returned.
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
