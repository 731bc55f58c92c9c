/*
 * Holds only the Context it was given and has no methods of its own.
 */
package unnamed;

import android.content.Context;

/**
 * Opens the membership centre from the given context (through MembershipCenterRunnable).
 */
public class MembershipStarter {
    public final Context host;

    public MembershipStarter(Context host) {
        this.host = host;
    }
}
