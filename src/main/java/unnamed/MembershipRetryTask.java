/*
 * When run, only calls dismissDialog on the MembershipWebClient it was built with; it holds no
 * other state.
 */
package unnamed;

/**
 * Closes the membership payment dialog once its page has finished or failed.
 */
public class MembershipRetryTask implements Runnable {
    public final MembershipWebClient client;

    public MembershipRetryTask(MembershipWebClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        client.dismissDialog();
    }
}
