/*
 * Loads game catalogue data by parsing JSON with Gson, trying a file in the app's save directory
 * first and falling back to a bundled asset. The saved file is used only when it parses and has a
 * non-empty list; otherwise the asset copy is read, and null comes back when that also fails.
 * Nothing is cached, so each call reads and parses the files again.
 */
package unnamed;

import android.text.TextUtils;

import com.cmcm.cmgame.gamedata.bean.CmGameClassifyTabsInfo;
import com.cmcm.cmgame.gamedata.bean.CmGameSdkInfo;
import com.google.gson.Gson;

import java.io.File;

public class GameDataLoader {

    public static CmGameClassifyTabsInfo loadClassifyTabs() {
        CmGameClassifyTabsInfo info = loadFromSavedFile("cmgamenet_classify_info_1.json", CmGameClassifyTabsInfo.class);
        if (info != null) {
            // A parsed file with a null or empty tab list is treated like a missing one and falls
            // through to the asset.
            if (info.getTabs() != null && info.getTabs().size() > 0) {
                LogUtils.logInfo("gamesdk_GameData", "GameClassifyInfo from net file " + info);
                return info;
            } else {
                LogUtils.logInfo("gamesdk_GameData", "GameClassifyInfo from net file gameList is null");
            }
        }
        // May be null if the asset is missing, empty or unparsable.
        info = loadFromAssets("cmgamesdk_classify_tabs_1.json", CmGameClassifyTabsInfo.class);
        return info;
    }

    public static CmGameSdkInfo loadGameSdkInfo() {
        CmGameSdkInfo info = loadFromSavedFile("cmgamenetinfo.json", CmGameSdkInfo.class);
        if (info != null) {
            // Same rule as for tabs: the saved copy must have at least one game.
            if (info.getGameList() != null && info.getGameList().size() > 0) {
                if (SwitchStore.isWriteLogEnabled()) {
                    LogUtils.logInfo("gamesdk_GameData", "GameInfo from net file " + info);
                }
                return info;
            } else {
                LogUtils.logInfo("gamesdk_GameData", "GameInfo from net file gameList is null");
            }
        }
        info = loadFromAssets("cmgamesdkinfo.json", CmGameSdkInfo.class);
        return info;
    }

    /**
     * Just delegates to loadGameSdkInfo, so it also rereads both sources every time.
     */
    public static CmGameSdkInfo getGameSdkInfo(){
        CmGameSdkInfo gameSdkInfo = loadGameSdkInfo();
        return gameSdkInfo;
    }

    public static <DataBean> DataBean loadFromSavedFile(String fileName, Class<DataBean> dataClass) {
        File saveFile = FileUtils.getSaveDir(AppContext.getContext());
        // No save directory means no saved data; the caller then falls back to assets.
        if (saveFile == null) {
            return null;
        }
        String filePath = PathUtils.toDirectoryPath(saveFile.getPath()) + fileName;
        String fileData = FileUtils.readFileContent(filePath);
        // Missing or empty file text yields null without trying to parse.
        if (TextUtils.isEmpty(fileData)) {
            LogUtils.logInfo("gamesdk_GameData", "GameInfoFromSavedFile external data empty fileName: " + filePath);
            return null;
        }
        DataBean dataBean;
        try {
            dataBean = new Gson().fromJson(fileData, dataClass);
            if (SwitchStore.isWriteLogEnabled()) {
                LogUtils.logInfo("gamesdk_GameData", "GameInfoFromSavedFile assets data " + dataBean);
            }
            // Gson can return null, for example for the JSON text null; this is logged and null is
            // returned.
            if (dataBean == null) {
                LogUtils.logError("gamesdk_GameData", "GameInfoFromSavedFile data is null fileName: " + filePath + " dataJson: " + fileData);
            }
        } catch (Exception e) {
            dataBean = null;
            LogUtils.logError("gamesdk_GameData", "GameInfoFromSavedFile parse external data error dataJson: " + fileData);
            LogUtils.error("gamesdk_GameData", "GameInfoFromSavedFile parse external data error", e);
        }
        return dataBean;
    }

    public static <DataBean> DataBean loadFromAssets(String fileName, Class<DataBean> dataClass) {
        String data = AssetUtils.readAsset(AppContext.getContext(), fileName);
        // Same null contract as loadFromSavedFile: absent, empty, unparsable or null-valued asset
        // data all yield null.
        if (TextUtils.isEmpty(data)) {
            LogUtils.logInfo("gamesdk_GameData", "DataFromAssets Assets file data not found fileName: " + fileName);
            return null;
        }
        DataBean dataBean;
        try {
            dataBean = new Gson().fromJson(data, dataClass);
            if (SwitchStore.isWriteLogEnabled()) {
                LogUtils.logInfo("gamesdk_GameData", "DataFromAssets assets data " + dataBean);
            }
            if (dataBean == null) {
                LogUtils.logError("gamesdk_GameData", "DataFromAssets data is null fileName: " + fileName + " dataJson: " + data);
            }
        } catch (Exception e) {
            dataBean = null;
            LogUtils.logError("gamesdk_GameData", "DataFromAssets parse assets CmGameClassifyInfo data error dataJson: " + data);
            LogUtils.error("gamesdk_GameData", "DataFromAssets parse assets CmGameClassifyInfo data error", e);
        }
        return dataBean;
    }
}
