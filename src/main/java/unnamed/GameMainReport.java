/*
 * Builds and sends analytics events for the game main screen. The constructor fills every key with
 * a neutral default, including the config version from the cached tab info. The chainable setters
 * then overwrite single keys, and the report helpers set the keys for one kind of action before
 * calling report. The same object can be reused, and each helper sets only its own keys.
 */
package unnamed;

import com.cmcm.cmgame.gamedata.bean.CmGameClassifyTabsInfo;

import java.util.Iterator;
import java.util.List;

public class GameMainReport extends BaseEvent {

    public GameMainReport() {
        super("gamemoneysdk_sdk_game_main");
        initDefaults();
    }

    /**
     * Puts a default under every key so that each report carries the full field set, even when a
     * helper sets only a few keys.
     */
    public final void initDefaults() {
        this.setGameName("").setTab("").setAction(0).setX((short) 0).setY((short) 0)
                .setGameType("").setSdkVersion(AdConfigHolder.getSdkVersion()).setTypeName("").setThemeName("")
                .setThemeStyle(0).setGameState(0).setPage(0).setMainStyle(0).setBanner("");
        // The config version comes from the cached tab info's order version, or "0" when no tab
        // info is cached yet.
        CmGameClassifyTabsInfo infos = GameCacheManager.getClassifyTabsInfo();
        if (infos != null) {
            this.setConfigVersion(Integer.toString(infos.getOrderVersion()));
        } else {
            this.setConfigVersion("0");
        }
    }

    public final GameMainReport setTypeName(String type_name) {
        this.put("type_name", type_name);
        return this;
    }

    public final GameMainReport setTab(String tab) {
        this.put("tab", tab);
        return this;
    }

    public GameMainReport setGameName(String mGameName) {
        this.put("gamename", mGameName);
        return this;
    }

    public final GameMainReport setGameState(int mGameState) {
        this.put("game_state", mGameState);
        return this;
    }

    public final GameMainReport setThemeStyle(int theme_style) {
        this.put("theme_style", theme_style);
        return this;
    }

    public GameMainReport setBanner(String banner) {
        this.put("banner", banner);
        return this;
    }

    public GameMainReport setConfigVersion(String config_ver) {
        this.put("config_ver", config_ver);
        return this;
    }

    public final GameMainReport setThemeName(String themeName) {
        this.put("theme_name", themeName);
        return this;
    }

    /**
     * The value is a short, so callers that pass int coordinates truncate them; for example, 40000
     * becomes -25536.
     */
    public final GameMainReport setY(short y) {
        this.put("y", y);
        return this;
    }

    public GameMainReport setPage(int mPage) {
        this.put("page", mPage);
        return this;
    }

    /**
     * Only the action changes; every other key keeps whatever this object already holds.
     */
    public void reportActionOnly(int action) {
        this.setAction(action);
        this.report();
    }

    public GameMainReport setSdkVersion(String sdkver) {
        this.put("sdk_ver", sdkver);
        return this;
    }

    public GameMainReport setGameType(String game_type) {
        this.put("game_type", game_type);
        return this;
    }

    public GameMainReport setMainStyle(int style) {
        this.put("main_style", style);
        return this;
    }

    /**
     * Sets action 2 and game_state 1 together with tab and game name; x, y and the other keys are
     * not reset here.
     */
    public void reportTab(String gameName, String tab) {
        this.setAction(2);
        this.setGameState(1);
        this.setTab(tab);
        this.setGameName(gameName);
        this.report();
    }

    public final GameMainReport setX(short x) {
        this.put("x", x);
        return this;
    }

    public GameMainReport setAction(int action) {
        this.put("action", action);
        return this;
    }

    /**
     * Clears sdk_ver to an empty string instead of keeping the default version. Any exception from
     * the setters or from report is swallowed, so a failed report never reaches the caller.
     */
    public void reportGameClick(String gameName, String gameType, int action, short x, short y, int style) {
        LogUtils.log("gamemoneysdk_game_main", "gameName=" + gameName + ", x=" + x + ", y=" + y);
        try {
            this.setGameName(gameName)
                    .setAction(action)
                    .setX(x)
                    .setY(y)
                    .setSdkVersion("")
                    .setGameType(gameType)
                    .setMainStyle(style);
            this.report();
        } catch (Exception e) {
        }

    }

    /**
     * Like reportGameLaunch, but with game_state 2 and with the theme and page keys also set.
     */
    public void reportGameDetail(int style, String gameName, int x, int y, String game_type, String themeName,
                                 int theme_style, int page) {
        this.setAction(2);
        this.setGameState(2);
        this.setMainStyle(style);
        this.setGameName(gameName);
        this.setX((short) x);
        this.setY((short) y);
        this.setGameType(game_type);
        this.setThemeName(themeName);
        this.setThemeStyle(theme_style);
        this.setPage(page);
        this.report();
    }

    /**
     * Uses the same action and game_state pair as reportTab, but sets position, style and game
     * type instead of the tab.
     */
    public void reportGameLaunch(int style, String gameName, int x, int y, String game_type) {
        this.setAction(2);
        this.setGameState(1);
        this.setMainStyle(style);
        this.setGameName(gameName);
        this.setX((short) x);
        this.setY((short) y);
        this.setGameType(game_type);
        this.report();
    }

    /**
     * Action 6 with the game state taken from the caller rather than fixed.
     */
    public void reportThemeShow(String gameName, int x, int y, String game_type, String themeName, int theme_style,
                                int state, int style, int page) {
        this.setAction(6);
        this.setGameName(gameName);
        this.setX((short) x);
        this.setY((short) y);
        this.setGameType(game_type);
        this.setThemeName(themeName);
        this.setThemeStyle(theme_style);
        this.setGameState(state);
        this.setMainStyle(style);
        this.setPage(page);
        this.report();
    }

    /**
     * Lets the caller choose the action and sets only the action and the type name before
     * reporting.
     */
    public void reportTypeEvent(int action, String type_name) {
        this.setAction(action);
        this.setTypeName(type_name);
        this.report();
    }

    /**
     * Joins the names with commas and no spaces; a null or empty list gives "". For example,
     * ["a","b"] gives "a,b".
     */
    public static String joinWithComma(List<String> existGameList) {
        String result = "";
        if (existGameList != null && existGameList.size() != 0) {
            StringBuilder sb = new StringBuilder();

            String s;
            // Appending happens in the update clause, after the body, so the comma check sees only
            // earlier elements. Because of this, a leading "" adds nothing and suppresses the next
            // comma: ["", "b"] gives "b".
            for (Iterator iterator = existGameList.iterator();
                    iterator.hasNext();
                    sb.append(s)) {
                s = (String) iterator.next();
                if (sb.length() != 0) {
                    sb.append(",");
                }
            }
            result = sb.toString();
            return result;
        }
        return result;
    }
}
