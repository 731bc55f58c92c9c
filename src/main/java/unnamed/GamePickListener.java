/*
 * Handles a game chosen in GamePickDialog. When the game is cached, it fills a GameExitEvent with
 * the dialog's scene and the game name. It then always dismisses the dialog and forwards the id to
 * the dialog's listener if one is set.
 */
package unnamed;

import com.cmcm.cmgame.gamedata.bean.GameInfo;

public class GamePickListener implements GamePickCallback {

    public final GamePickDialog dialog;

    public GamePickListener(GamePickDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPicked(String gameId) {
        GameInfo gameInfo = GameCacheManager.findGameInfo(gameId);
        if (gameInfo != null) {
            GameExitEvent event = new GameExitEvent();
            event.populate((byte) 2, (byte) GamePickDialog.getScene(dialog), gameInfo.getName(), (byte) 1);
        }

        dialog.dismiss();
        if (GamePickDialog.getPickListener(dialog) != null) {
            GamePickDialog.getPickListener(dialog).onGameSelected(gameId);
        }
    }
}
