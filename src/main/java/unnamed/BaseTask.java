package unnamed;

/**
 * Base of the app's small posted tasks; subclasses supply run().
 */
public abstract class BaseTask implements Runnable {
}
