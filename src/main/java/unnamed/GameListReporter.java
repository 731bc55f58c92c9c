/*
 * Fills a GameMainReport with one game-list event and sends it.
 */
package unnamed;

import java.util.List;

/**
 * Reports of the game list on the game-main table: x is the game's column, y its row, game_type
 * its tags.
 */
public class GameListReporter extends GameMainReport {

    public void report(int action, String gameName, int row, int column, String tags) {
        setAction(action);
        setGameName(gameName);
        // The column goes to x and the row to y, both narrowed to short.
        setX((short) column);
        setY((short) row);
        setGameType(tags);
        report();
    }

    /** Adds the section tab, its position (as the page) and the list style. */
    public void reportWithTab(int action, String gameName, int row, int column, String tags, String tab,
                              int tabPosition, int style) {
        setTab(tab);
        // The tab fields are set before report runs, because report sends the event.
        setPage(tabPosition);
        setMainStyle(style);
        report(action, gameName, row, column, tags);
    }

    public static String formatTags(List<String> tags) {
        return joinWithComma(tags);
    }
}
