/*
 * Holds a game's data for a launcher shortcut. All four fields are final, set once in the
 * constructor, and returned unchanged by the getters. GameShortcutCreator uses the id for the
 * shortcut id, the name for both labels and the page address for the intent.
 */
package unnamed;

/**
 * The game a launcher shortcut is made for: its id, name, icon and page address.
 */
public class GameShortcutInfo {
    public final String gameId;
    public final String gameName;
    public final String iconUrl;
    public final String gameUrl;

    public GameShortcutInfo(String gameId, String gameName, String iconUrl, String gameUrl) {
        this.gameId = gameId;
        this.gameName = gameName;
        this.iconUrl = iconUrl;
        this.gameUrl = gameUrl;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getGameUrl() {
        return gameUrl;
    }
}
