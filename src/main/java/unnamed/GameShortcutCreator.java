/*
 * Builds one launcher shortcut per game from a GameShortcutInfo and a ready icon drawable. It then
 * passes the spec to ListenerRegistry to request the shortcut.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;

/**
 * Adds a game's launcher shortcut through the shortcut helper: the game's name and icon, opening
 * the game's page.
 */
public class GameShortcutCreator {

    public void create(Context context, GameShortcutInfo info, Drawable icon) {
        // The shortcut id is "game_" plus the game id, so the same game always gives the same id.
        // For example, game id 42 gives "game_42".
        ShortcutSpec spec = new ShortcutSpec.Builder(context, "game_" + info.getGameId())
                .setShortLabel(info.getGameName())
                .setLongLabel(info.getGameName())
                .setIcon(icon)
                .setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(info.getGameUrl())))
                .build();
        ListenerRegistry.getInstance().requestShortcut(context, spec);
    }
}
