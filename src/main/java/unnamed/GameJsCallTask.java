/*
 * Runnable that passes a script to the object returned by MembershipGameJsForGame.a for the game,
 * but only while that object reports neither destroyed nor finishing.
 */
package unnamed;

import com.cmcm.cmgame.membership.MembershipGameJsForGame;

public class GameJsCallTask implements Runnable {

    public final MembershipGameJsForGame mGame;
    public final String mScript;

    public GameJsCallTask(MembershipGameJsForGame game, String script) {
        this.mGame = game;
        this.mScript = script;
    }

    @Override
    public void run() {
        if (!MembershipGameJsForGame.a(mGame).isDestroyed() && !MembershipGameJsForGame.a(mGame).isFinishing()) {
            MembershipGameJsForGame.a(mGame).b(mScript);
        }
    }
}
