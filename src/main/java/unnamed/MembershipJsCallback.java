/*
 * Login notifier listener that holds a membership game JS object; it declares no methods of its
 * own.
 */
package unnamed;

import com.cmcm.cmgame.membership.MembershipBaseGameJs;

public class MembershipJsCallback implements LoginNotifier.Listener {
    public final MembershipBaseGameJs game;

    public MembershipJsCallback(MembershipBaseGameJs membershipBaseGameJs) {
        this.game = membershipBaseGameJs;
    }
}
