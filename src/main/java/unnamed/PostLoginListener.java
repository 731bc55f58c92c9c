/*
 * Keeps the LoginManager it was made for and adds no methods of its own.
 */
package unnamed;

/** Registered with LoginNotifier while a task that waited for the login runs. */
public class PostLoginListener implements LoginNotifier.Listener {
    public final LoginManager manager;

    public PostLoginListener(LoginManager manager) {
        this.manager = manager;
    }
}
