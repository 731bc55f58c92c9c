/*
 * Runnable that carries a game object and a JSON string and, when run, passes both to
 * MembershipGameJsForGame.a.
 */
package unnamed;

import com.cmcm.cmgame.membership.MembershipGameJsForGame;

public class MembershipJsTask implements Runnable {
    public final MembershipGameJsForGame game;
    public final String jsonData;

    public MembershipJsTask(MembershipGameJsForGame game, String jsonData) {
        this.game = game;
        this.jsonData = jsonData;
    }

    @Override
    public void run() {
        MembershipGameJsForGame.a(game, jsonData);
    }
}
