/*
 * Runnable that, when run, calls MembershipCenterActivity.b with the host held by the given
 * MembershipStarter.
 */
package unnamed;

import com.cmcm.cmgame.membership.MembershipCenterActivity;

public class MembershipCenterRunnable implements Runnable {
    public final MembershipStarter owner;
    public MembershipCenterRunnable(MembershipStarter owner) {
        this.owner=owner;
    }

    @Override
    public void run() {
        MembershipCenterActivity.b(owner.host);
    }
}
